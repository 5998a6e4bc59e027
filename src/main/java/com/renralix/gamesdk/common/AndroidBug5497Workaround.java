/*
 * Keeps the activity's content view sized to the part of the window that the soft keyboard leaves
 * visible. assistActivity builds an instance that hooks a global-layout listener onto the first
 * child of the content FrameLayout. On each layout pass, possiblyResizeChildOfContent reads the
 * visible bottom edge and, when it has changed, sets the child's layout height and requests a new
 * layout.
 */
package com.renralix.gamesdk.common;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Android软件盘弹出状态下布局失效的问题。
 *
 * Android的android:windowSoftInputMode="adjustResize"属性没有起作用，导致输入法弹出后会阻挡界面。
 */

public class AndroidBug5497Workaround {
	public static void assistActivity (Activity activity) {
	    new AndroidBug5497Workaround(activity);
	}

	private View mChildOfContent;
	/**
	 * Last visible bottom edge that was handled; it starts at 0, so the first layout pass always
	 * sets a height.
	 */
	private int usableHeightPrevious;
	private FrameLayout.LayoutParams frameLayoutParams;

	private AndroidBug5497Workaround(Activity activity) {
	    FrameLayout content = activity.findViewById(android.R.id.content);
	    mChildOfContent = content.getChildAt(0);
	    mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
	        @Override
	        public void onGlobalLayout() {
	            possiblyResizeChildOfContent();
	        }
	    });
	    // The child sits in a FrameLayout, so its params are FrameLayout params; the listener
	    // later writes their height.
	    frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
	}

	private void possiblyResizeChildOfContent() {
	    int usableHeightNow = computeUsableHeight();
	    // Skipping unchanged heights matters because requestLayout below triggers another global
	    // layout pass, which would otherwise loop.
	    if (usableHeightNow != usableHeightPrevious) {
	        int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
	        int heightDifference = usableHeightSansKeyboard - usableHeightNow;
	        // A drop of more than a quarter of the root height counts as a keyboard. With root
	        // 2000 and bottom 1200, the difference is 800 > 500, so the height is 1200; with
	        // bottom 1900, the difference of 100 restores 2000.
	        if (heightDifference  > (usableHeightSansKeyboard / 4)) {
		    frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
	        } else {
		    frameLayoutParams.height = usableHeightSansKeyboard;
	        }
	        mChildOfContent.requestLayout();
	        usableHeightPrevious = usableHeightNow;
	    }
	}

	private int computeUsableHeight() {
	    Rect r = new Rect();
	    mChildOfContent.getWindowVisibleDisplayFrame(r);
	    // The bottom edge is used rather than the frame height, so a status bar at the top is not
	    // subtracted.
	    return r.bottom;
	}

}
