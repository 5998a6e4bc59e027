/*
 * Base for SDK popup windows shown centered over an activity. show() inflates a base container and
 * lets the subclass fill it through onShow. It then measures the result with unspecified specs,
 * adds a hidden centered progress bar, and opens a focusable PopupWindow of that measured size.
 * After onResume, the caller's global-layout listener is attached to the container and the window
 * is marked open. dismiss() is the close path: it marks the window closed, calls onClose, drops
 * its view references, and only then lets the popup's guarded dismiss go through.
 */
package com.selteto.payment.ui;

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

import com.selteto.common.SDKLog;
import com.selteto.common.helper.DeviceHelper;
import com.selteto.payment.R;

import java.util.HashMap;

/**
 * 窗口抽象
 */
public abstract class GameWindow implements View.OnClickListener, PopupWindow.OnDismissListener, View.OnKeyListener {
    private final static String TAG = "GameWindow";
    /**
     * 窗口管理器
     */
    private final GameWindowManager mManager;

    /**
     * 窗口是否已经被关闭
     */
    private boolean mIsDismiss = true;

    /**
     * 当前窗口的contentView
     */
    private View mView;

    private PopupWindow mPopupWindow;

    private ProgressBar mProgressBar;

    private Activity mActivity;

    private View mToastView;

    public GameWindow(GameWindowManager manager) {
        mManager = manager;
    }

    /**
     * Sends the popup's dismiss callback into dismiss(), so a popup-side close also goes through
     * subclass cleanup.
     */
    @Override
    public void onDismiss() {
        dismiss();
    }

    /**
     * 显示窗口
     *
     * @param activity 当前活动
     * @param listener 当一个观察树内的布局或该布局内的View的可视状态发生改变时所回调的接口
     */
    public void show(Activity activity, ViewTreeObserver.OnGlobalLayoutListener listener) {
        // Opens with no saved window data, so subclasses get null in onShow.
        show(activity, null, listener);
    }

    /**
     * 显示窗口
     *
     * @param activity      当前活动
     * @param windowDataMap 窗口缓存数据
     * @param listener      当一个观察树内的布局或该布局内的View的可视状态发生改变时所回调的接口
     */
    public void show(Activity activity, HashMap<String, Object> windowDataMap, ViewTreeObserver.OnGlobalLayoutListener listener) {
        // A null activity returns before any field is set, so the window still reads as closed.
        if (activity == null) {
            SDKLog.e(getClass().getSimpleName(), "activity is empty");
            return;
        }
        mActivity = activity;
        // Inflated with a null root, so the base layout's own root layout params are not applied;
        // the size comes from the measure below.
        mView = LayoutInflater.from(activity).inflate(R.layout.renralix_payment_sdk_base_window, null);
        mView.setFocusable(true);
        //获取子类窗口内容
        onShow(windowDataMap, LayoutInflater.from(mActivity), (ViewGroup) mView);

        // Unspecified specs let the content report its natural size, and that size becomes the
        // fixed popup width and height.
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mView.measure(width, height);
        int layoutHeight = mView.getMeasuredHeight();
        int layoutWidth = mView.getMeasuredWidth();
        // The progress bar is added after measuring, so it does not change the popup size; it sits
        // centered over the subclass content and stays hidden until showProgressBar.
        mProgressBar = new ProgressBar(mActivity);
        mProgressBar.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        mProgressBar.setLayoutParams(params);
        mProgressBar.getIndeterminateDrawable().setColorFilter(mActivity.getResources().getColor(R.color.renralix_game_sdk_main), PorterDuff.Mode.SRC_IN);

        ((ViewGroup) mView).addView(mProgressBar);
        //创建一个弹出窗口
        mPopupWindow = createPopupWindow(layoutWidth, layoutHeight, mView, mActivity);
        // onResume runs once the popup is on screen, so subclasses can start work here that later
        // updates this view.
        onResume(mView);
        // The listener is attached only now; GameWindowManager uses it to dismiss the previously
        // shown window once this one lays out.
        mView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        mIsDismiss = false;
        // Hands key events on the content view to onKey, which consumes the back key.
        mPopupWindow.getContentView().setOnKeyListener(this);
    }

    //当前窗口的rect
    private Rect mWindowRect;

    /**
     * 创建一个弹出窗口
     *
     * @param dialogWidth  窗口宽
     * @param dialogHeight 窗口高
     * @param view         contentView
     * @param mActivity    当前活动
     * @return PopupWindow
     */
    private PopupWindow createPopupWindow(int dialogWidth, int dialogHeight, View view, Activity mActivity) {
        //获取当前活动的根View作为PopupWindow的父控件
        View parent = mActivity.getWindow().getDecorView();
        //获取当前屏幕的尺寸
        Point outSize = DeviceHelper.getDisplaySize();
        PopupWindow popupWindow = new PopupWindow() {
            @Override
            public void dismiss() {
                // The popup's own frame takes BACK before the content's key listener and closes
                // the popup here; only a close that dismiss() below started goes through.
                if (mIsDismiss) {
                    super.dismiss();
                }
            }
        };
        // The popup takes input-method focus and asks to resize for the keyboard, so subclass
        // input fields can show a keyboard.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置布局
        popupWindow.setWidth(dialogWidth);
        popupWindow.setHeight(dialogHeight);
        popupWindow.setContentView(view);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);//设置false当前popupWindow内触摸事件不穿透出父容器
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOnDismissListener(this);
        //设置弹出
        int xOff = outSize.x / 2 - dialogWidth / 2;
        int yOff = outSize.y / 2 - dialogHeight / 2;
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, xOff, yOff);
        // Kept in screen coordinates so the touch interceptor can test against it.
        mWindowRect = new Rect(xOff, yOff, xOff + dialogWidth, yOff + dialogHeight);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Event coordinates are relative to the popup, so adding the offsets maps them to
                // the screen rect; with xOff 240 and width 600, a touch at x 700 maps to 940,
                // which lies past the right edge at 840, so it goes to onOutsideClick.
                if (!mWindowRect.contains((int) event.getX() + xOff, (int) event.getY() + yOff)) {
                    //如果外部触摸事件未被子类GameWindow在onOutsideClick中处理，默认拦截
                    return onOutsideClick(v, event);
                }
                // Touches inside the rect return false, so the content's own views handle them.
                return false;
            }
        });
        return popupWindow;
    }


    /**
     * 窗口显示的入口函数，子类在这里实现添加自己的布局
     *
     * @param windowDataMap 窗口缓存数据
     * @param inflater      用于启动已经存在的布局文件的LayoutInflater
     * @param container     包含各种对象的ViewGroup
     * @return Window的contentView
     */
    abstract View onShow(HashMap<String, Object> windowDataMap, LayoutInflater inflater, ViewGroup container);

    /**
     * 关闭当前窗口时回调
     */
    abstract void onClose();

    /**
     * 当窗口位置在当前弹出窗进行事件过滤外时回调
     */
    boolean onOutsideClick(View view, MotionEvent event) {
        // By default, outside touches are consumed by the interceptor; a subclass can return false
        // to pass them to the popup.
        return true;
    }

    HashMap<String, Object> onSaveWindowData() {
        return null;
    }

    void onResume(View contentView) {

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        Log.e(TAG, "onKey: " + keyCode);
        // Key code 4 is KeyEvent.KEYCODE_BACK; consuming it stops the back key on the content view
        // from going any further.
        if (keyCode == 4) {
            return true;
        }
        return false;
    }

    /**
     * 关闭当前窗口，和onClose共同在子类被调用，onClose移除自己的布局，这里移除父布局
     */
    public void dismiss() {
        SDKLog.i(getClass().getSimpleName(), "dismiss");
        // Set first so the overridden PopupWindow.dismiss lets the close through, and so callbacks
        // that check isDismiss() stop touching views.
        mIsDismiss = true;
        // onClose runs while getView() still returns the content, so subclasses can reach their
        // views there.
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

    View getView() {
        return mView;
    }

    boolean isDismiss() {
        return mIsDismiss;
    }

    void showBadToast(String text) {
        getWindowManager().showBadToast(text);
    }

    void showBadToast(int resId) {
        getWindowManager().showBadToast(resId);
    }

    void showToastFine(int resId) {
        getWindowManager().showNormalToast(resId);
    }

    /**
     * Does nothing once dismiss() has cleared the bar, so late network callbacks can call it at
     * any time.
     */
    void showProgressBar() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    void hideProgressBar() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
}
