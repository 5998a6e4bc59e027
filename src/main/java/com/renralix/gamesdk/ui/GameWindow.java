/*
 * Serves as the base for SDK dialogs shown as a focusable PopupWindow centered on the display.
 * show() inflates a shared base layout and lets the subclass fill it in onShow. It then measures
 * the result at its natural size, adds a hidden progress bar, opens the popup, calls onResume and
 * attaches the layout listener. dismiss() sets mIsDismiss, calls onClose, drops the activity and
 * views and closes the popup, and only that flag lets the popup's overridden dismiss go through.
 * Toasts go to the manager given at construction.
 */
package com.renralix.gamesdk.ui;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.renralix.gamesdk.R;
import com.selteto.common.SDKLog;
import com.selteto.common.helper.DeviceHelper;

import java.util.HashMap;

public abstract class GameWindow implements View.OnClickListener, PopupWindow.OnDismissListener, View.OnKeyListener {

    private static final String TAG = "GameWindow";

    private final GameWindowManager mManager;
    private Activity mActivity;
    private View mView;
    private ProgressBar mProgressBar;
    /**
     * Shows whether the window is closed. show() sets it to false only after the popup is up.
     */
    private boolean mIsDismiss = true;
    private View mToastView;
    private PopupWindow mPopupWindow;
    /**
     * Screen rectangle of the popup as placed, used to test whether a touch falls inside it.
     */
    private Rect mWindowRect;

    public GameWindow(GameWindowManager manager) {
        mManager = manager;
    }

    @Override
    public void onDismiss() {
        // Routes a close that gets through back into dismiss(). That method closes the popup
        // itself and so can re-enter here, which means onClose should tolerate a second call.
        dismiss();
    }

    HashMap<String, Object> onSaveWindowData() {
        return null;
    }

    public void show(Activity activity, ViewTreeObserver.OnGlobalLayoutListener listener) {
        show(activity, null, listener);
    }

    /**
     * With a null activity it logs and returns without opening anything, and mIsDismiss stays
     * true.
     */
    public void show(Activity activity, HashMap<String, Object> windowDataMap, ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (activity == null) {
            SDKLog.e(getClass().getSimpleName(), "activity is empty");
            return;
        }

        mActivity = activity;

        mView = LayoutInflater.from(mActivity).inflate(R.layout.renralix_game_sdk_base_window, null);

        mView.setFocusable(true);
        //初始化界面
        onShow(windowDataMap, LayoutInflater.from(mActivity), (ViewGroup) mView);

        //获取界面长宽
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // UNSPECIFIED lets the view take its content's natural size, which fixes the popup's size.
        // Later content does not resize the popup.
        mView.measure(spec, spec);
        int mViewH = mView.getMeasuredHeight();
        int mViewW = mView.getMeasuredWidth();

        //ProgressBar 置于顶部
        mProgressBar = new ProgressBar(mActivity);
        // Added hidden and after measuring, so it never changes the popup size. Added after the
        // subclass content, it draws over it, and CENTER_IN_PARENT applies when the base layout's
        // root is a RelativeLayout.
        mProgressBar.setVisibility(View.GONE);
        RelativeLayout.LayoutParams rll = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rll.addRule(RelativeLayout.CENTER_IN_PARENT);
        mProgressBar.setLayoutParams(rll);
        mProgressBar.getIndeterminateDrawable().setColorFilter(mActivity.getResources().getColor(R.color.renralix_game_sdk_main), PorterDuff.Mode.SRC_IN);
        ((ViewGroup) mView).addView(mProgressBar);

        // The popup is already showing when this returns, so onResume gets an attached view.
        mPopupWindow = createPopupWindow(mViewW, mViewH, mView, mActivity);

        //设置界面更新后的监听
        onResume(mView);
        mView.getViewTreeObserver().addOnGlobalLayoutListener(listener);

        // From here on the popup's overridden dismiss blocks any close that dismiss() did not
        // start.
        mIsDismiss = false;

        // This key listener swallows BACK, and the popup ignores the close that its frame makes of
        // BACK, so the back key does not close the window. Other keys pass through.
        mPopupWindow.getContentView().setOnKeyListener(this);
    }

    /**
     * Consumes BACK on both down and up events.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        Log.e(TAG, "onKey: " + keyCode);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

    public void dismiss() {
        SDKLog.i(getClass().getSimpleName(), "dismiss");

        // Must be set before the popup is closed below, or the overridden dismiss would ignore the
        // call and leave the popup up.
        mIsDismiss = true;
        onClose();

        mView = null;
        mActivity = null;
        mProgressBar = null;

        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }

    }

    GameWindowManager getWindowManager() {
        return mManager;
    }

    /**
     * Fills the base content view; show() ignores the returned view.
     */
    abstract View onShow(HashMap<String, Object> windowDataMap, LayoutInflater inflater, ViewGroup contentView);

    void onResume(View view) {
    }

    abstract void onClose();

    View getView() {
        return mView;
    }

    boolean isDismiss() {
        return mIsDismiss;
    }

    void showBadToast(String str) {
        getWindowManager().showBadToast(str);
    }

    void showBadToast(int resId) {
        getWindowManager().showBadToast(resId);
    }

    void showToastFine(int resId) {
        getWindowManager().showNormalToast(resId);
    }

    /**
     * The progress methods do nothing before show() or after dismiss(), when the bar is null.
     */
    void showProgressBar() {
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.VISIBLE);
    }

    void hideProgressBar() {
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Needs the activity, so it works only between show() and dismiss().
     */
    String getString(int resId) {
        return mActivity.getString(resId);
    }

    private PopupWindow createPopupWindow(int pw, int ph, View v, Activity activity) {
        Point ds = DeviceHelper.getDisplaySize();

        PopupWindow pop = new PopupWindow() {
            @Override
            public void dismiss() {
                // The popup's own frame takes BACK before the content's key listener and closes
                // the popup here; only a close that dismiss() below started goes through.
                if (mIsDismiss) {
                    super.dismiss();
                }
            }
        };
        // Lets the soft keyboard open for input fields and resizes the content around it.
        pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        pop.setWidth(pw);
        pop.setHeight(ph);

        // 内容，设置内容
        pop.setContentView(v);
        pop.setFocusable(true);
        pop.setOutsideTouchable(false);
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOnDismissListener(this);

        // With a 1080x1920 display and an 800x600 popup, x = 140 and y = 660, so mWindowRect is
        // (140, 660, 940, 1260).
        int x = ds.x / 2 - pw / 2;
        int y = ds.y / 2 - ph / 2;
        pop.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, x, y);

        mWindowRect = new Rect(x, y, x + pw, y + ph);

        // Touch coordinates are local to the popup, so the popup origin is added before the rect
        // test. Touches inside return false and reach the content.
        pop.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 计算触摸点在屏幕中的真实坐标
                if (!mWindowRect.contains((int) event.getX() + x,
                        (int) event.getY() + y)) {
                    return onOutsideClick(v, event);
                }
                return false;
            }
        });

        return pop;
    }

    /**
     * By default it consumes touches outside the window rect. A subclass can return false to let
     * them through.
     */
    boolean onOutsideClick(View v, MotionEvent event) {
        return true;
    }


    /**
     * Bound to the main looper, so its messages are handled on the UI thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
}
