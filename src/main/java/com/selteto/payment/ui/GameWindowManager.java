/*
 * Keeps track of the current SDK window for one activity, and shows toasts and the web payment
 * page for its windows. Window changes and toasts run on the main thread: they run directly when
 * the caller is already on it, and are otherwise posted through a main-looper handler. Showing a
 * window makes it current and passes the previous one to a layout listener. That listener
 * dismisses the previous window after the new one first lays out, so the two overlap briefly
 * instead of leaving a gap.
 */
package com.selteto.payment.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.selteto.common.OnPayCallback;
import com.selteto.common.SDKLog;
import com.selteto.payment.Payment;
import com.selteto.payment.PaymentInfo;
import com.selteto.payment.R;

import java.util.HashMap;
import java.util.Stack;

/**
 * 窗口的管理类
 */
public class GameWindowManager {

    private final static String TAG = "GameWindowManager";

    private Activity mActivity;

    private GameWindow mGameWindow;

    private Stack<GameWindow> mWindowStack;

    private boolean mIsAuth = true;

    private OnPayCallback mPayCallback;

    private final HashMap<String, HashMap<String, Object>> mWindowDataMap;

    public GameWindowManager(Activity activity) {
        SDKLog.i(TAG, "GameWindowManager construction");
        // Held until destroy(); toasts, windows and the web page launch all use it as their
        // context.
        this.mActivity = activity;
        mWindowStack = new Stack<>();
        mWindowDataMap = new HashMap<>(4);
    }

    public void isAuth(boolean auth) {
        mIsAuth = auth;
    }

    /**
     * 显示加载窗口
     */
    public void showLoading() {
        SDKLog.i(TAG, "showLoading");
        showWindow(new LoadingGameWindow(this));
    }

    public void showBadToast(int resText) {
        if (mActivity != null) {
            showBadToast(mActivity.getString(resText));
        }
    }

    public void showBadToast(String text) {
        if (mActivity != null) {
            showToast(text, false);
        }
    }

    public void showNormalToast(int resText) {
        if (mActivity != null) {
            showNormalToast(mActivity.getString(resText));
        }
    }

    public void showNormalToast(String text) {
        if (mActivity != null) {
            showToast(text, true);
        }
    }


    private Toast mGameToast;

    /**
     * b picks the icon: true shows the success image, false shows the error image.
     */
    private void showToast(String text, boolean b) {
        if (mActivity == null) {
            return;
        }
        Runnable runnable = () -> {
            // Checked again inside the runnable because destroy() may clear the activity before a
            // posted runnable runs.
            if (mActivity == null) {
                return;
            }
            // Cancels the previous toast so only the latest message stays on screen.
            if (mGameToast != null) {
                mGameToast.cancel();
            }
            View layout = LayoutInflater.from(mActivity).inflate(R.layout.renralix_payment_sdk_toast, null);
            TextView tv = layout.findViewById(R.id.renralix_game_sdk_toast_tv);
            tv.setText(text);
            ImageView iv = layout.findViewById(R.id.renralix_game_sdk_toast_iv);
            if (b) {
                iv.setImageResource(R.drawable.renralix_game_sdk_toast_success);
            } else {
                iv.setImageResource(R.drawable.renralix_game_sdk_wrong);
            }
            // A new custom-view Toast is built on each call; the field keeps it only so the next
            // call can cancel it.
            mGameToast = new Toast(mActivity);
            mGameToast.setView(layout);
            mGameToast.setGravity(Gravity.CENTER, 0, 0);
            mGameToast.setDuration(Toast.LENGTH_LONG);
            mGameToast.show();
        };
        // Compares threads instead of always posting, so main-thread callers see the toast at
        // once.
        Thread mainThread = Looper.getMainLooper().getThread();
        if (Thread.currentThread() == mainThread) {
            runnable.run();
        } else {
            mMainHandler.post(runnable);
        }
    }

    /**
     * 跨游戏SDK销毁时调用
     */
    public void destroy() {
        // The current window closes at once only on the main thread; the activity is then cleared,
        // so any toast runnables still pending return early.
        SDKLog.i(TAG, "destroy");
        dismissWindow();
        mActivity = null;
        mGameWindow = null;
        mWindowStack.empty();
        mWindowStack = null;
        mWindowDataMap.clear();
    }

    /**
     * 展示充值列表
     */
    public void showPayList(PaymentInfo paymentInfo, OnPayCallback callback) {
        SDKLog.i(TAG, "showPayList");
        mPayCallback = callback;
        showWindow(new PayListGameWindow(this, paymentInfo));
    }

    /**
     * Records the order in the payment database, then starts WebViewActivity with the raw rsp and
     * both order ids; overridePendingTransition(0, 0) turns off the launch animation. mActivity
     * must be non-null, so this cannot run after destroy().
     */
    void showWebViewActivity(String rsp, PaymentInfo paymentInfo, String orderId) {
        SDKLog.i(TAG, "showWebViewActivity " + mActivity);
        Payment.getInstance().getManager().getDbHelper(mActivity.getApplicationContext()).insert(paymentInfo, orderId);
        Intent intent = new Intent(mActivity, WebViewActivity.class);
        intent.putExtra("data", rsp);
        intent.putExtra("CpOrderId", paymentInfo.getCpOrderId());
        intent.putExtra("OrderId", orderId);
        mActivity.startActivity(intent);
        mActivity.overridePendingTransition(0, 0);
    }

    private void showWindow(GameWindow newWindow) {
        // The previous window is captured before it is replaced, so the listener closes that
        // window and not the new one.
        GameWindow top = mGameWindow;
        mGameWindow = newWindow;
        // The listener goes onto the new window's view, so the old window is dismissed after the
        // new one's first layout pass.
        Runnable runnable = () -> newWindow.show(mActivity, new MyOnGlobalLayoutListener(top));
        Thread mainThread = Looper.getMainLooper().getThread();
        if (Thread.currentThread() == mainThread) {
            runnable.run();
        } else {
            mMainHandler.post(runnable);
        }
    }

    class MyOnGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        GameWindow gameWindow;

        MyOnGlobalLayoutListener(GameWindow gameWindow) {
            this.gameWindow = gameWindow;
        }

        @Override
        public void onGlobalLayout() {
            // Null when no window was shown before, or after this listener has already closed its
            // window.
            if (gameWindow == null) {
                return;
            }
            if (gameWindow.getView() != null) {
                gameWindow.getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Removes any other pending posts of this same runnable.
                    mMainHandler.removeCallbacks(this);
                    if (gameWindow != null) {
                        gameWindow.dismiss();
                        // Clearing the reference makes later layout passes of the new window stop
                        // at the null check above.
                        gameWindow = null;
                    }
                }
            };

            Thread mainThread = Looper.getMainLooper().getThread();
            if (Thread.currentThread() == mainThread) {
                runnable.run();
            } else {
                mMainHandler.post(runnable);
            }
        }
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public void dismissWindow() {
        // Captured when called; if the work is posted, a window shown in the meantime is not the
        // one closed.
        GameWindow window = mGameWindow;
        Runnable runnable = () -> {
            if (window != null) {
                window.dismiss();
            }
        };
        Thread mainThread = Looper.getMainLooper().getThread();
        if (Thread.currentThread() == mainThread) {
            runnable.run();
        } else {
            mMainHandler.post(runnable);
        }
    }
}
