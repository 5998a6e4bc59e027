/*
 * Central entry point for the SDK's UI on a host activity: fragments in a container view with a
 * back stack, a loading popup, a single tracked BambooDialog, and custom toasts. Fragment, loading
 * and toast work runs inline when already on the main thread and is otherwise posted there.
 * Dialogs and toasts use the activity given to the constructor, while fragment and loading methods
 * take an activity on each call.
 */
package com.welnevia.ui;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renralix.gamesdk.ui.WebViewFragment;
import com.welnevia.R;
import com.welnevia.listener.WelneViaListener;

public class GameWindowManager {
    private static final String TAG = "GameWindowManager";
    private final Activity mActivity;
    private GameLoadingBar mGameLoadingBar;
    /**
     * Used to move fragment, loading and toast work onto the main thread when called from another
     * thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the most recent dialog only, so showDialog can close it before creating the next one.
     */
    private BambooDialog mBambooDialog;
    private Toast mToast;

    public GameWindowManager(Activity activity) {
        mActivity = activity;
    }

    public void showAccountInherit(Activity activity) {
        final ReferrerCodeFragment fragment = new ReferrerCodeFragment();
        showFragment(activity, fragment);
    }

    public void showAgreementFragment(Activity activity, WelneViaListener<Void> acceptListener) {
        final AgreementFragment fragment = new AgreementFragment();
        fragment.setListener(acceptListener);
        showFragment(activity, fragment);

    }

    public void showWebViewFragment(Activity activity, String url, String title) {
        WebViewFragment fragment = WebViewFragment.create(url, title);
        showFragment(activity, fragment);
    }

    /**
     * Replaces whatever occupies the container and pushes the transaction under the fragment's
     * class name. A later popBackStack, such as AgreementFragment's accept, restores the previous
     * content. commit() throws once the activity has saved its state, so call this before that
     * point.
     */
    private void showFragment(Activity activity, Fragment f) {
        Runnable runnable = () -> {
            FragmentTransaction beginTransaction = activity.getFragmentManager().beginTransaction();
            beginTransaction.replace(R.id.bamboo_core_sdk_base_view, f);
            beginTransaction.addToBackStack(f.getClass().getSimpleName());
            beginTransaction.commit();
            // The container is made visible straight after commit, although the fragment itself
            // attaches asynchronously.
            activity.findViewById(R.id.bamboo_core_sdk_base_view).setVisibility(View.VISIBLE);
        };
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            mMainHandler.post(runnable);
        }

    }

    public void showLoading(Activity activity) {
        Runnable runnable = () -> {
            // The loading bar is created on first use and dropped by hideLoading, so each show and
            // hide cycle gets a fresh popup.
            if (mGameLoadingBar == null) {
                mGameLoadingBar = new GameLoadingBar();
            }
            mGameLoadingBar.showLoading(activity);
        };
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            mMainHandler.post(runnable);
        }
    }

    public void hideLoading() {
        Runnable runnable = () -> {
            if (mGameLoadingBar != null) {
                mGameLoadingBar.hideLoading();
                mGameLoadingBar = null;
            }
        };
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            mMainHandler.post(runnable);
        }
    }

    /**
     * 显示弹窗
     */
    public BambooDialog showDialog() {
        // The previous dialog is dismissed and replaced. The new one is returned unshown, so the
        // caller sets its texts and buttons and then calls show().
        if (mBambooDialog != null) {
            mBambooDialog.dismiss();
        }
        mBambooDialog = new BambooDialog(mActivity);
        return mBambooDialog;
    }

    /**
     * 隐藏弹窗
     */
    public void dismissDialog() {
        // The reference is kept after dismissing, so the next showDialog dismisses it again before
        // replacing it.
        if (mBambooDialog != null) {
            mBambooDialog.dismiss();
        }
    }

    /**
     * A null activity makes every toast method a silent no-op. "Bad" toasts use the wrong icon and
     * "normal" toasts use the success icon.
     */
    public void showBadToast(int resString) {
        if (mActivity != null) {
            showBadToast(mActivity.getString(resString));
        }
    }

    public void showBadToast(String msg) {
        if (mActivity != null) {
            showToast(msg, false);
        }
    }

    public void showNormalToast(int resString) {
        if (mActivity != null) {
            showNormalToast(mActivity.getString(resString));
        }
    }

    public void showNormalToast(String msg) {
        if (mActivity != null) {
            showToast(msg, true);
        }
    }

    /**
     * Cancelling the previous toast makes rapid calls replace each other instead of queueing. Each
     * toast is inflated fresh, centred on screen, and shown for the long duration.
     */
    private void showToast(String msg, boolean normal) {
        Runnable runnable = () -> {
            if (mToast != null) {
                mToast.cancel();
            }
            // 显示提示
            View toastView = LayoutInflater.from(mActivity).inflate(R.layout.bamboo_core_sdk_toast, null);
            TextView contentTextView = (TextView) toastView.findViewById(R.id.renralix_game_sdk_toast_tv);
            contentTextView.setText(msg);
            ImageView imageView = (ImageView) toastView.findViewById(R.id.renralix_game_sdk_toast_iv);
            if (normal) {
                imageView.setImageResource(R.drawable.bamboo_core_sdk_toast_success);
            } else {
                imageView.setImageResource(R.drawable.bamboo_core_sdk_wrong);
            }
            mToast = new Toast(mActivity);
            mToast.setView(toastView);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.setDuration(Toast.LENGTH_LONG);
            mToast.show();
        };
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            mMainHandler.post(runnable);
        }
    }
}
