/*
 * Shows a centred, non-focusable popup with a progress spinner over an activity's window. A second
 * showLoading call while the spinner is visible returns early. hideLoading discards both the popup
 * and the spinner, so the next showLoading builds them again. GameWindowManager calls both methods
 * on the main thread.
 */
package com.welnevia.ui;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.welnevia.R;
import com.selteto.common.helper.DeviceHelper;

public class GameLoadingBar {

    private static final String TAG = "GameLoadingBar";
    private ProgressBar mProgressBar;
    private PopupWindow mPopupWindow;

    public void showLoading(Activity activity) {
        // A visible spinner means a popup is already up, so nothing more is needed.
        if (mProgressBar != null) {
            if (mProgressBar.getVisibility() == View.VISIBLE) {
                return;
            }
            mProgressBar.setVisibility(View.VISIBLE);
        }
        // 弹窗进度加载
        show(activity);
    }

    public void hideLoading() {
        // 移除加载
        dismiss();
    }

    private void show(Activity activity) {
        if (mPopupWindow == null) {
            // With a null activity nothing is built and both fields stay null, so a later
            // showLoading call retries.
            if (activity != null) {
                View v = LayoutInflater.from(activity).inflate(R.layout.bamboo_core_sdk_loading, null);
                // Measuring with UNSPECIFIED gives the layout's natural size before it is
                // attached. The popup's size and centring offsets depend on that size.
                v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                final int measuredHeight = v.getMeasuredHeight();
                final int measuredWidth = v.getMeasuredWidth();
                final Point displaySize = DeviceHelper.getDisplaySize();
                // Centres the popup with integer division: a 1080x1920 display and a 200x200 view
                // give x = 440 and y = 860.
                final int y = displaySize.y / 2 - measuredHeight / 2;
                final int x = displaySize.x / 2 - measuredWidth / 2;

                mPopupWindow = new PopupWindow();
                mPopupWindow.setWidth(measuredWidth);
                mPopupWindow.setHeight(measuredHeight);
                mPopupWindow.setContentView(v);
                // A non-focusable popup does not take input focus from the activity's window.
                mPopupWindow.setFocusable(false);
                mPopupWindow.setOutsideTouchable(false);
                // A transparent background drawable leaves only the inflated layout visible.
                mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
                mPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, x, y);
                mProgressBar = v.findViewById(R.id.renralix_bamboo_sdk_progress_bar);
            }
        }
    }

    private void dismiss() {
        // Both fields are nulled, so the next showLoading starts from scratch.
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
            mProgressBar = null;
        }
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }
}
