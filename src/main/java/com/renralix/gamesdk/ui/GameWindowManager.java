/*
 * Shows the SDK's screens in the current game activity: fragments placed in the activity's content
 * container, GameWindow overlays, custom toasts and a sliding welcome banner. The activity is
 * looked up again on each request from the shared activity manager, and a request does nothing
 * when that activity is not valid. UI work is run at once on the main thread, or posted to it from
 * any other thread. Overlays are chained: the newest is held in mGameWindow, and the one before it
 * is dismissed only after the new one has laid out. Pay and logout callbacks are stored when their
 * screens open, so windows can read them through the package-private getters.
 */
package com.renralix.gamesdk.ui;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renralix.gamesdk.Gamesdk;
import com.renralix.gamesdk.R;
import com.renralix.gamesdk.common.AntiAddiction;
import com.renralix.gamesdk.common.Helper;
import com.selteto.common.ActivityManager;
import com.selteto.common.AppConfig;
import com.selteto.common.Common;
import com.selteto.common.SDKLog;
import com.selteto.common.model.OrderInfo;
import com.selteto.common.model.RoleInfo;

import java.util.HashMap;
import java.util.Stack;

public class GameWindowManager {
    private static final String TAG = "GameWindowManager";
    /**
     * The overlay shown most recently by showWindow. It is read as the "previous" window when the
     * next overlay is shown, and dismissed by dismissWindow.
     */
    private GameWindow mGameWindow;
    private Gamesdk.LogoutCallback mLogoutCallback;
    private Gamesdk.PayCallback mPayCallback;
    /**
     * Created on first use by getStatedBundle; holds one Bundle per key.
     */
    private HashMap<String, Bundle> mStatedBundleMap;
    /**
     * Starts as true, so the anti-addiction window is allowed until the game reports otherwise.
     */
    private boolean mIsAuth = true;
    private Stack<GameWindow> mWindowStack;
    private final HashMap<String, HashMap<String, Object>> mWindowDataMap;
    private AntiAddiction mAntiAddiction;
    private LoginTitle mLoginTitle;

    public GameWindowManager() {
        SDKLog.i(TAG, "GameWindowManager construction");
        mWindowStack = new Stack<>();
        mWindowDataMap = new HashMap<>(4);
    }

    /**
     * 设置实名认证状态，为 true 时才显示防沉迷窗口和登录后的实名窗口
     */
    public void isAuth(boolean isAuth) {
        mIsAuth = isAuth;
    }

    public boolean isAuth() {
        return mIsAuth;
    }

    /**
     * @Description 显示账号登录窗
     */
    public void showAccountLogin() {
        SDKLog.i(TAG, "showAccountLogin");
        showFragment(new AccountLoginGameWindow(), true);
    }

    /**
     * @Description 显示实名认证
     */
    public void showAuth() {
        SDKLog.i(TAG, "showAuth");
        showFragment(new AuthGameWindow(), true);
    }

    /**
     * @Description 显示支付窗
     */
    public void showPayList(OrderInfo orderInfo, RoleInfo roleInfo, Gamesdk.PayCallback callback) {
        SDKLog.i(TAG, "showPayList");
        mPayCallback = callback;
        showWindow(new PayListGameWindow(this, orderInfo, roleInfo));
    }

    /**
     * @Description 显示防沉迷窗口
     */
    public void showAntiAddiction() {
        SDKLog.i(TAG, "showAntiAddiction " + mIsAuth);
        if (mIsAuth) {
            // Passing false keeps this fragment off the back stack.
            showFragment(new AntiAddictionGameView(), false);
        }
    }

    public void showUserAgreement() {
        showFragment(new AgreementGameWindow(), true);
    }

    /**
     * @Description 显示加载进度窗口
     */
    public void showLoading() {
        SDKLog.i(TAG, "showLoading");
        showWindow(new LoadingGameWindow(this));
    }

    /**
     * @Description 显示注销窗口
     */
    public void showLogout(Activity activity, Gamesdk.LogoutCallback callback) {
        SDKLog.i(TAG, "showLogout");
        // Without a callback the logout fragment goes on the back stack. With one, the callback is
        // kept for getLogoutCallback and the fragment stays off the back stack.
        if (callback == null) {
            showFragment(new LogoutGameWindow(), true);
        } else {
            mLogoutCallback = callback;
            showFragment(new LogoutGameWindow(), false);
        }
    }

    /**
     * @param resId 要显示的错误文本的资源id
     * @Description 显示错误提示
     */
    public void showBadToast(int resId) {
        String text = getString(resId);
        showBadToast(text);
    }


    /**
     * @param contentText 要显示的错误文本
     * @Description 显示错误提示
     */
    public void showBadToast(String contentText) {
        showToast(contentText, false);
    }

    /**
     * @param resId 要显示的正确文本的资源id
     * @Description 显示成功提示
     */
    public void showNormalToast(int resId) {
        String text = getString(resId);
        showNormalToast(text);
    }

    /**
     * @param contentText 要显示的文本内容
     * @Description 显示成功提示
     */
    public void showNormalToast(String contentText) {
        showToast(contentText, true);
    }

    /**
     * Returns the same Bundle each time for the same key, making one on first request. Windows can
     * store state in it that outlives a single window instance; a null key is just another HashMap
     * key.
     */
    Bundle getStatedBundle(String key) {
        if (mStatedBundleMap == null) {
            mStatedBundleMap = new HashMap<>();
        }
        Bundle bundle = mStatedBundleMap.get(key);
        if (bundle == null) {
            bundle = new Bundle();
            mStatedBundleMap.put(key, bundle);
        }
        return bundle;
    }

    private Toast mGameToast;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Builds a toast from a custom layout: a success icon when isStatusRight is true, an error
     * icon otherwise. It is centered and shown for the long duration.
     */
    private void showToast(String contentText, boolean isStatusRight) {
        Runnable showToast = () -> {
            Activity activity = Common.get().getActivityManager().getActivity();
            if (!ActivityManager.isValid(activity)) {
                return;
            }

            // Cancels the toast before it, so quick repeated calls show only the latest message
            // instead of queueing them.
            if (mGameToast != null) {
                mGameToast.cancel();
            }
            View view = LayoutInflater.from(activity).inflate(R.layout.renralix_game_sdk_toast, null);
            TextView text = view.findViewById(R.id.renralix_game_sdk_toast_tv);
            text.setText(contentText);
            ImageView statusImage = view.findViewById(R.id.renralix_game_sdk_toast_iv);
            if (isStatusRight) {
                statusImage.setImageResource(R.drawable.renralix_game_sdk_toast_success);
            } else {
                statusImage.setImageResource(R.drawable.renralix_game_sdk_wrong);
            }
            mGameToast = new Toast(activity);
            mGameToast.setView(view);
            mGameToast.setGravity(Gravity.CENTER, 0, 0);
            mGameToast.setDuration(Toast.LENGTH_LONG);
            mGameToast.show();
        };

        // Views and toasts have to be created on the main thread, so calls from other threads are
        // posted to the main-looper handler.
        Thread mainThread = Looper.getMainLooper().getThread();
        if (Thread.currentThread() == mainThread) {
            showToast.run();
        } else {
            mMainHandler.post(showToast);
        }
    }

    /**
     * Dismisses the current overlay and drops the references this manager holds.
     */
    public void destroy() {
        SDKLog.i(TAG, "destroy");
        dismissWindow();
        mGameWindow = null;
        mAntiAddiction = null;
        mWindowStack.empty();
        mWindowStack = null;
        mWindowDataMap.clear();
    }

    void showWebViewActivity(String url) {
        SDKLog.i(TAG, "showWebViewActivity");
        Activity activity = Common.get().getActivityManager().getActivity();
        if (!ActivityManager.isValid(activity)) {
            return;
        }
        // The page address is passed to the activity as the "data" extra.
        Intent intent = new Intent(activity, WebviewActivity.class);
        intent.putExtra("data",url);
        activity.startActivity(intent);

        // Zero animation resources switch to the web view with no transition.
        activity.overridePendingTransition(0, 0);
    }

    void showAccountReg() {
        SDKLog.i(TAG, "showAccountReg ");
        showFragment(new AccountRegGameWindow(), true);
    }

    public void showPhoneQuickReg() {
        SDKLog.i(TAG, "showPhoneQuickReg ");
        showFragment(new PhoneRegGameWindow(), true);
    }

    void showLoginUserAgreement() {
        // The agreement page address ends in the configured app id, so each game opens its own
        // page.
        String url = "https://webview.sdk.example/#/sdk/userAgreement/" + AppConfig.getInstance().getAppId();
        WebViewFragment fragment = WebViewFragment.create(url, getString(R.string.renralix_game_sdk_user_protocol));
        showFragment(fragment, true);
    }

    void showLoginPrivacy() {
        String url = "https://webview.sdk.example/#/sdk/privacyAgreement/" + AppConfig.getInstance().getAppId();
        WebViewFragment fragment = WebViewFragment.create(url, getString(R.string.renralix_game_sdk_privacy_policy));
        showFragment(fragment, true);
    }

    /**
     * Resolves a string resource against the current activity. It falls back to an empty string
     * when no valid activity is available.
     */
    public static String getString(int resId) {
        Activity activity = Common.get().getActivityManager().getActivity();
        if (!ActivityManager.isValid(activity)) {
            return "";
        }
        return activity.getString(resId);
    }

    /**
     * Swaps the fragment into the activity's content container. It only does this when a view
     * tagged "BambooBaseView" exists in that container; otherwise the request is dropped. The
     * back-stack entry is named after the fragment's simple class name.
     */
    private void showFragment(Fragment fragment, boolean addToBackStack) {
        Runnable showFragment = () -> {
            Activity activity = Common.get().getActivityManager().getActivity();
            if (!ActivityManager.isValid(activity)) {
                return;
            }
            View contentView = activity.findViewById(android.R.id.content);
            View parentView = contentView.findViewWithTag("BambooBaseView");
            if (parentView == null) {
                return;
            }
            FragmentManager fm = activity.getFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(contentView.getId(), fragment);
            if (addToBackStack) {
                transaction.addToBackStack(fragment.getClass().getSimpleName());
            }
            transaction.commit();
            // Makes the content container visible in case it was hidden before.
            contentView.setVisibility(View.VISIBLE);
        };

        Thread mainThread = Looper.getMainLooper().getThread();
        if (Thread.currentThread() == mainThread) {
            showFragment.run();
        } else {
            mMainHandler.post(showFragment);
        }
    }

    /**
     * The new window replaces mGameWindow right away. The old one is handed to a layout listener,
     * so it is removed only once the new window has laid out and no empty frame shows between
     * them.
     */
    private void showWindow(GameWindow window) {
        Runnable showWindow = () -> {
            Activity activity = Common.get().getActivityManager().getActivity();
            if (!ActivityManager.isValid(activity)) {
                return;
            }
            GameWindow preWindow = mGameWindow;
            mGameWindow = window;
            window.show(activity, new MyOnGlobalLayoutListener(preWindow));
        };
        Thread mainThread = Looper.getMainLooper().getThread();
        if (Thread.currentThread() == mainThread) {
            showWindow.run();
        } else {
            mMainHandler.post(showWindow);
        }
    }

    public void checkAntiAddiction() {
        Log.i(TAG, "checkAntiAddiction: " + mIsAuth);
        // A new AntiAddiction is made on each call and replaces the earlier reference before the
        // play-time check starts.
        mAntiAddiction = new AntiAddiction();
        mAntiAddiction.checkPlayTime();
    }

    public void showLoginTitle() {
        // The banner is shown only when the app configuration turns it on.
        if(!AppConfig.getInstance().isShowLoginTitle()){
            return;
        }
        Runnable showWindow = () -> {
            // A banner still showing is dismissed first, so two banners never stack. A new
            // LoginTitle is made each time because showTitle ignores a second call on the same
            // instance.
            if (mLoginTitle != null && mLoginTitle.isShowing()) {
                mLoginTitle.dismiss();
            }
            Activity activity = Common.get().getActivityManager().getActivity();
            if (!ActivityManager.isValid(activity)) {
                return;
            }
            mLoginTitle = new LoginTitle();
            mLoginTitle.showTitle(activity,Gamesdk.getInstance().getUserInfo());
        };

        Thread mainThread = Looper.getMainLooper().getThread();
        if (Thread.currentThread() == mainThread) {
            showWindow.run();
        } else {
            mMainHandler.post(showWindow);
        }
    }

    public void dismissWindow() {
        if (mGameWindow != null) {
            mGameWindow.dismiss();
        }
    }

    Gamesdk.PayCallback getPayCallback() {
        return mPayCallback;
    }

    /**
     * The login callback is read from the SDK implementation, not stored in this manager.
     */
    Gamesdk.LoginCallback getLoginCallback() {
        return Gamesdk.getInstance().getImpl().mLoginCallback;
    }

    Gamesdk.LogoutCallback getLogoutCallback() {
        return mLogoutCallback;
    }

    /**
     * Reads the "bamboo_icon" integer from the application's manifest meta-data. Any failure,
     * including a missing meta-data bundle that throws inside the try, falls back to the default
     * logo.
     */
    public int getIcon(){
        // 读取AndroidManifest META_DATA中bamboo_icon数据
        try {
            if(Helper.mAppContext != null){
                ApplicationInfo info = Helper.mAppContext.getPackageManager().getApplicationInfo(Helper.mAppContext.getPackageName(), PackageManager.GET_META_DATA);
                return info.metaData.getInt("bamboo_icon", R.drawable.renralix_game_sdk_login_logo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 不能读取到，使用默认
        return R.drawable.renralix_game_sdk_login_logo;
    }

    /**
     * Dismisses the overlay it was given, once the next overlay's layout pass has happened.
     */
    class MyOnGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        GameWindow gameWindow;

        MyOnGlobalLayoutListener(GameWindow gameWindow) {
            this.gameWindow = gameWindow;
        }

        @Override
        public void onGlobalLayout() {
            if (gameWindow == null) {
                return;
            }
            // Unregisters itself on the first callback, so the dismissal runs at most once.
            if (gameWindow.getView() != null) {
                gameWindow.getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
            // Dismissal is posted, not run inside the layout callback, so it happens after the
            // current layout pass finishes.
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mMainHandler.removeCallbacks(this);
                    if (gameWindow != null) {
                        gameWindow.dismiss();
                        gameWindow = null;
                    }
                }
            });
        }
    }

}
