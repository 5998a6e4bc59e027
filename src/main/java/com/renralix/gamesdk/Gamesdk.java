package com.renralix.gamesdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.selteto.common.Common;
import com.selteto.common.EventPenetrateCallback;
import com.selteto.common.OnPayCallback;
import com.selteto.common.SDKLog;
import com.selteto.common.model.RoleInfo;
import com.selteto.common.model.UserInfo;
import com.selteto.common.model.ZZOrderInfo;
import com.selteto.common.model.ZZRoleInfo;

/**
 * 主体业务类
 *
 */
public class Gamesdk {


    public static final String MODEL = "RenralixSDKCN";
    private static Gamesdk mInstance;
    private final GamesdkImpl mGamesdkImpl = new GamesdkImpl();
    private boolean mIsInit;

    private Gamesdk() {
    }

    /**
     * Created lazily on first call under the class lock; every caller then shares this one
     * instance and so the one GamesdkImpl held in it.
     */
    public static Gamesdk getInstance() {
        if (mInstance == null) {
            synchronized (Gamesdk.class) {
                if (mInstance == null) {
                    mInstance = new Gamesdk();
                }
            }
        }
        return mInstance;
    }

    /**
     * 渠道初始化方法
     *
     * @param activity               activity 上下文
     * @param appId                  渠道appId
     * @param eventPenetrateCallback 事件回调
     */
    public void init(Activity activity, String appId, EventPenetrateCallback eventPenetrateCallback) {
        SDKLog.i(MODEL, "INIT Version:2.2.23");
        Context mAppContext = activity.getApplicationContext();
        // Common first: it loads app_config.json, whose is_dev the impl's HttpClient.initParams
        // reads to pick the host. Repeated calls change nothing; the flag below is set either way.
        Common.get().init(activity.getApplication());
        mGamesdkImpl.init(activity, appId, eventPenetrateCallback);
        // destroy() resets the impl's own flag and this one, so isSdkInit() returns false after
        // destroy().
        mIsInit = true;
    }

    /**
     * @return 是否初始化成功
     */
    public boolean isSdkInit() {
        return mIsInit;
    }

    /**
     * 修改日志打印级别
     *
     * @param logLevel 日志级别
     */
    public void setLogLevel(int logLevel) {
        mGamesdkImpl.setLogLevel(logLevel);
    }

    /**
     * 设置启动参数
     *
     * @param params 启动参数
     */
    public void setParams(Bundle params) {
        mGamesdkImpl.setParams(params);
    }

    /**
     * 设置控制渠道内置的浮标是否显示
     *
     * @param enableBall 显示控制 true 显示 false 关闭
     */
    public void enableFloatBall(boolean enableBall) {
        mGamesdkImpl.enableFloatBall(enableBall);
    }

    /**
     * 显示用户协议
     */
    public void showUserAgreement() {
        mGamesdkImpl.showUserAgreement();
    }

    /**
     * 显示登录看板,需要配合账号体系的登录接口使用
     */
    public void showFloatBall() {
        mGamesdkImpl.showFloatBall();
    }

    /**
     * 隐藏登录看板,需要配合账号体系的登出接口使用
     */
    public void hideFloatBall() {
        mGamesdkImpl.hideFloatBall();
    }

    /**
     * 注销SDK
     */
    public void destroy() {
        mGamesdkImpl.destroy();
        mIsInit = false;
    }

    /**
     * 设置角色等级信息
     *
     * @param roleInfo 角色等级信息
     */
    public void setRole(RoleInfo roleInfo) {
        mGamesdkImpl.setRole(roleInfo);
    }


    /**
     * 获取用户的open_id
     *
     * @param callback 结果回调
     */
    public void getUID(final UIDResponseCallback callback) {
        mGamesdkImpl.getUID(callback);
    }


    /**
     * 设置登录回调
     */
    public void setLoginCallback(LoginCallback callback) {
        mGamesdkImpl.setLoginCallback(callback);
    }


    /**
     * 设置绑定访客的回调
     */
    public void setBindVisitorCallback(NetCallBack callback) {
        mGamesdkImpl.setBindVisitorCallback(callback);
    }


    /**
     * 设置绑定访客账号时，发送验证码的回调
     */
    public void setSendCodeCallback(NetCallBack callback) {
        mGamesdkImpl.setSendCodeCallback(callback);
    }

    /**
     * 设置游戏内登出后的回调
     */
    public void setLogoutCallback(LogoutCallback logoutCallback) {
        mGamesdkImpl.setLogoutCallback(logoutCallback);

    }

    /**
     * 设置是否开启防沉迷
     *
     * @param isOpenAuth true 启用防沉迷校验 false 不启用
     */
    public void isOpenAuth(boolean isOpenAuth) {
        // Logged through android.util.Log directly, so it prints whatever level was set with
        // setLogLevel.
        Log.e("TAG", "isOpenAuth: " + isOpenAuth);
        mGamesdkImpl.isOpenAuth(isOpenAuth);
    }

    /**
     * 登录入口
     *
     * @param activity  当前activity
     * @param loginType 登录方式，3 为访客登录
     */
    public void login(Activity activity, int loginType) {
        // Only loginType 3 takes the visitor flow; every other value takes the stored-token or
        // phone registration flow.
        mGamesdkImpl.login(activity, loginType);
    }

    /**
     * 以访客的形式登录获得Token
     */
    public void visitorLogin() {
        mGamesdkImpl.visitorLogin();
    }

    /**
     * 发送验证码
     *
     * @param phone 手机号
     */
    public void sendSmsCode(String phone) {
        mGamesdkImpl.sendSmsCode(phone);

    }

    /**
     * 绑定访客账号
     *
     * @param token 登录获得的token
     * @param code  短信验证码
     * @param phone 手机号
     */
    public void bindVisitorMobile(String token, String code, String phone) {
        mGamesdkImpl.bindVisitorMobile(token, code, phone);
    }


    /**
     * 注销登录
     */
    public void logout(Activity activity, boolean isNeedConfirm) {
        // With isNeedConfirm true, a confirm window appears only when a user is held in memory or
        // in storage; otherwise the session is cleared and LogoutCallback.onSuccess fires at once.
        mGamesdkImpl.logout(activity, isNeedConfirm);
    }


    /**
     * 调出防沉迷实名界面（需已登录）
     */
    public void realAuth() {
        mGamesdkImpl.realAuth();
    }

    /**
     * 获取用户信息
     */
    public UserInfo getUserInfo() {
        return mGamesdkImpl.getUserInfo();
    }


    /**
     * 发起支付请求
     *
     * @param activity  当前activity
     * @param orderInfo 订单信息
     * @param roleInfo  角色信息
     * @param pc        支付调用{@link com.selteto.common.OnPayCallback}回调
     */
    public void pay(Activity activity, ZZOrderInfo orderInfo, ZZRoleInfo roleInfo, OnPayCallback pc) {
        // Fails at once with error 80 when nobody is logged in, and with 101 when the user has no
        // real-name verification while anti-addiction checking is on.
        mGamesdkImpl.pay(activity, orderInfo, roleInfo, pc);
    }

    public void queryOrder(Context context, OnPayCallback pc) {
        // A null context does nothing and the callback is never called.
        mGamesdkImpl.checkOrder(context, pc);
    }

    /**
     * Internal callbacks reach shared login state through this accessor, so it must return the
     * same impl the public methods use.
     */
    public GamesdkImpl getImpl() {
        return mGamesdkImpl;
    }


    public interface PayCallback {
        void onSuccess();

        void onFail(String message);

        void onCancel();
    }

    public interface LogoutCallback {
        void onSuccess();

        void onCancel();

    }

    public interface NetCallBack {
        void onSuccess(String result);

        /**
         * httpCode and message are passed through unchanged from the HTTP layer.
         */
        void onFail(int httpCode, String message);
    }

    public interface LoginCallback {
        void onSuccess(UserInfo info);

        void onFail(String failString);

        void onCancel();
    }

    public interface UIDResponseCallback {
        void onSuccess(UserInfo userInfo);

        void onFail(String message);
    }

    /**
     * 日志打印回调监听器
     */
    public interface LogListener {

        void i(String string);

        void d(String string);

        void w(String string);

        void v(String string);

        void e(String string);

    }
}
