/*
 * Builds and sends the SDK's HTTP requests for registration, login, phone codes, real-name checks,
 * payment, play time, role reports and build checks. initParams must run first: until it does,
 * BASE_URL and BUILD_URL are null, so every request URL starts with the text "null". Each request
 * method fills an HttpBuilder with app and device fields, either one by one or from the query
 * string getCommonParams returns, then posts it. Most methods hand results to the caller on the
 * main thread, through MainThreadHttpCallback or through inline callbacks that first save the
 * user; the methods that pass the callback straight to doPost deliver it on whatever thread
 * HttpBuilder calls it.
 */
package com.renralix.gamesdk.net;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.renralix.gamesdk.Gamesdk;
import com.renralix.gamesdk.common.Helper;
import com.renralix.gamesdk.common.Storage;
import com.selteto.payment.PayChannel;
import com.selteto.common.AppConfig;
import com.selteto.common.SDKLog;
import com.selteto.common.helper.StringHelper;
import com.selteto.common.model.DeviceInfo;
import com.selteto.common.model.OrderInfo;
import com.selteto.common.model.RoleInfo;
import com.selteto.common.model.UserInfo;
import com.selteto.common.net.HttpBuilder;
import com.selteto.common.net.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static state and static methods, so callers use it without an instance, and both
 * hosts are shared by every request.
 */
public class HttpClient {
    /**
     * 请求域名：测试/正式
     */
    private static String BASE_URL;

    /**
     * 构建版本检测 请求域名
     */
    private static String BUILD_URL;

    /**
     * 初始化参数
     */
    public static void initParams() {
        // Writes the dev flag through Android's Log at error level rather than through SDKLog, so
        // it is printed whatever SDKLog's own settings are.
        Log.e("HttpClient", "initParams: " + AppConfig.getInstance().getIsDev());
        // The flag is read only here, so changing it later has no effect on BASE_URL until
        // initParams runs again.
        if (AppConfig.getInstance().getIsDev()) {
            // 测试环境
            BASE_URL = "https://sdk-test.example";
        } else {
            // 正式环境
            BASE_URL = "https://sdk.example";
        }
        // The build-check host is set the same way in both environments.
        BUILD_URL = "https://beta.example";
    }

    /**
     * 公共的请求参数
     *
     * @return
     */
    public static String getCommonParams() {
        // The values are joined as-is, with no URL encoding, so none of them may contain & or =.
        // Both channel and sdk_channel take getSdkChannel, and device_id here is the distinct id,
        // not the getDeviceId value the other methods send.
        String url = "app_id="
                + AppConfig.getInstance().getChannelAppId()
                + "&sdk_channel=" + AppConfig.getInstance().getSdkChannel()
                + "&channel=" + AppConfig.getInstance().getSdkChannel()
                + "&device_id=" + DeviceInfo.getDistinctId()
                + "&agent=" + DeviceInfo.getAgent()
                + "&sdk_version=" + DeviceInfo.getSdkVersion()
                + "&device_type=" + DeviceInfo.getDeviceType()
                + "&source_channel=" + AppConfig.getInstance().getSourceChannel()
                + "&media_source=" + AppConfig.getInstance().getMediaSource()
                + "&ad_position=" + AppConfig.getInstance().getAdPosition()
                + "&plat=renralix";

        // open_id is added only when it is non-empty, so the server never receives an empty
        // open_id field.
        if (StringHelper.notEmpty(DeviceInfo.getOpenId())) {
            url += "&open_id=" + DeviceInfo.getOpenId();
        }
        // user_id is added only when it is positive. With an id of 0 the string ends at plat; with
        // an id of 42 it gains "&user_id=42".
        if (DeviceInfo.getUserId() > 0) {
            url += "&user_id=" + DeviceInfo.getUserId();
        }

        return url;
    }

    /**
     * 注册
     *
     * @param username 用户名
     * @param password 密码
     * @param callback 结果回调
     */
    public static void register(String username, String password, HttpCallback callback) {
        // Sends the username and password with the four app and device fields that most methods
        // here share, and handles the result inline instead of through MainThreadHttpCallback.
        HttpBuilder.newBuilder()
                .putArgs("username", username)
                .putArgs("password", password)
                .putArgs("app_id", AppConfig.getInstance().getChannelAppId())
                .putArgs("device_id", DeviceInfo.getDeviceId())
                .putArgs("plat", DeviceInfo.getPlat())
                .putArgs("channel", "renralix")
                .setUrl(BASE_URL + "/reg")
                .doPost(new HttpCallback() {
                    @Override
                    public void onSuccess(String res) {
                        // The raw body is saved first and the parsed user is set on the SDK impl
                        // next, so the user is already in place when the caller's onSuccess runs.
                        Storage.save("user_info", res);
                        UserInfo userInfo = Helper.parserUserinfo(res);
                        Gamesdk.getInstance().getImpl().setUserInfo(userInfo);
                        // Hands the unchanged response body to the caller, posted to the main
                        // thread.
                        HttpClient.success(res, callback);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        // A failure saves nothing and only forwards the code and message on the
                        // main thread.
                        HttpClient.fail(errorCode, errorMsg, callback);
                    }
                })
                .callHttp();
    }

    /**
     * 生成账号
     *
     * @param callback 结果回调
     */
    public static void quickAccount(HttpCallback callback) {
        // Sends only the shared app and device fields. The reply goes to the caller unchanged, and
        // nothing is stored here.
        HttpBuilder.newBuilder()
                .putArgs("app_id", AppConfig.getInstance().getChannelAppId())
                .putArgs("device_id", DeviceInfo.getDeviceId())
                .putArgs("plat", DeviceInfo.getPlat())
                .putArgs("channel", "renralix")
                .setUrl(BASE_URL + "/genUsername")
                .doPost(new MainThreadHttpCallback(callback))
                .callHttp();
    }

    /**
     * 游客登录
     *
     * @param callback 结果回调
     */
    public static void visitorLogin(HttpCallback callback) {
        // Unlike the account and mobile logins, the visitor reply is neither saved nor set as the
        // current user, so the caller has to do that itself.
        HttpBuilder.newBuilder()
                .putArgs("app_id", AppConfig.getInstance().getChannelAppId())
                .putArgs("device_id", DeviceInfo.getDeviceId())
                .putArgs("plat", DeviceInfo.getPlat())
                .putArgs("channel", "renralix")
                .setUrl(BASE_URL + "/login/visitor")
                .doPost(new MainThreadHttpCallback(callback))
                .callHttp();
    }

    /**
     * 检查登录token
     *
     * @param token    token
     * @param callback 结果回调
     */
    public static void loginCheck(String token, HttpCallback callback) {
        // Sends the common query string plus the token being checked. The result is only
        // forwarded, so a valid token does not by itself set a user here.
        HttpBuilder.newBuilder()
                .setArgs(getCommonParams())
                .putArgs("token", token)
                .setUrl(BASE_URL + "/login/check")
                .doPost(new MainThreadHttpCallback(callback))
                .callHttp();
    }

    /**
     * 登录
     *
     * @param username 用户名
     * @param password 密码
     * @param callback 结果回调
     */
    public static void login(String username, String password, HttpCallback callback) {
        // Follows the same flow as register: save the raw body, set the parsed user, then notify
        // the caller on the main thread.
        HttpBuilder.newBuilder()
                .putArgs("username", username)
                .putArgs("password", password)
                .putArgs("app_id", AppConfig.getInstance().getChannelAppId())
                .putArgs("device_id", DeviceInfo.getDeviceId())
                .putArgs("plat", DeviceInfo.getPlat())
                .putArgs("channel", "renralix")
                .setUrl(BASE_URL + "/login/account")
                .doPost(new HttpCallback() {
                    @Override
                    public void onSuccess(String res) {
                        // The key is the same one register and loginMobile write, so the latest
                        // successful login replaces the stored user.
                        Storage.save("user_info", res);
                        UserInfo userInfo = Helper.parserUserinfo(res);
                        Gamesdk.getInstance().getImpl().setUserInfo(userInfo);
                        HttpClient.success(res, callback);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        HttpClient.fail(errorCode, errorMsg, callback);
                    }
                })
                .callHttp();
    }

    /**
     * 发送手机验证码
     *
     * @param mobile   手机号
     * @param callback 结果回调
     */
    public static void sendSMSCode(String mobile, HttpCallback callback) {
        // Requests a code for the given mobile number. The code is later passed to
        // bindVisitorMobile or loginMobile.
        HttpBuilder.newBuilder()
                .putArgs("mobile", mobile)
                .putArgs("app_id", AppConfig.getInstance().getChannelAppId())
                .putArgs("device_id", DeviceInfo.getDeviceId())
                .putArgs("plat", DeviceInfo.getPlat())
                .putArgs("channel", "renralix")
                .setUrl(BASE_URL + "/code/send")
                .doPost(new MainThreadHttpCallback(callback))
                .callHttp();
    }

    /**
     * 绑定游客手机号
     *
     * @param token    token
     * @param mobile   手机号
     * @param code     验证码
     * @param callback 结果回调
     */
    public static void bindVisitorMobile(String token, String mobile, String code, HttpCallback callback) {
        // The token identifies the visitor account to bind, while mobile and code come from an
        // earlier sendSMSCode request.
        HttpBuilder.newBuilder()
                .putArgs("app_id", AppConfig.getInstance().getChannelAppId())
                .putArgs("device_id", DeviceInfo.getDeviceId())
                .putArgs("plat", DeviceInfo.getPlat())
                .putArgs("channel", "renralix")
                .putArgs("mobile", mobile)
                .putArgs("code", code)
                .putArgs("token", token)
                .setUrl(BASE_URL + "/login/visitorMobile")
                .doPost(new MainThreadHttpCallback(callback))
                .callHttp();
    }

    /**
     * 手机号登录
     *
     * @param mobile   手机号
     * @param code     验证码
     * @param callback 结果回调
     */
    public static void loginMobile(String mobile, String code, HttpCallback callback) {
        // A login by SMS code, which stores and sets the user exactly as the account login does.
        HttpBuilder.newBuilder()
                .putArgs("mobile", mobile)
                .putArgs("code", code)
                .putArgs("app_id", AppConfig.getInstance().getChannelAppId())
                .putArgs("device_id", DeviceInfo.getDeviceId())
                .putArgs("plat", DeviceInfo.getPlat())
                .putArgs("channel", "renralix")
                .setUrl(BASE_URL + "/login/mobile")
                .doPost(new HttpCallback() {
                    @Override
                    public void onSuccess(String res) {
                        // The user is saved and set before the caller is notified, so the caller's
                        // onSuccess already sees the user in place.
                        Storage.save("user_info", res);
                        UserInfo userInfo = Helper.parserUserinfo(res);
                        Gamesdk.getInstance().getImpl().setUserInfo(userInfo);
                        HttpClient.success(res, callback);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        HttpClient.fail(errorCode, errorMsg, callback);
                    }
                })
                .callHttp();
    }

    /**
     * 上传实名认证
     *
     * @param token    token
     * @param realname 真实姓名
     * @param idcard   身份证号
     * @param callback 结果回调
     */
    public static void realAuth(String token, String realname, String idcard,
                                int cardType, HttpCallback callback) {
        // Builds its address with setHost and setPath instead of setUrl. card_type is sent as a
        // decimal string, so a cardType of 1 is sent as "1".
        HttpBuilder.newBuilder()
                .putArgs("token", token)
                .putArgs("realname", realname)
                .putArgs("idcard", idcard)
                .putArgs("card_type", String.valueOf(cardType))
                .putArgs("app_id", AppConfig.getInstance().getChannelAppId())
                .putArgs("device_id", DeviceInfo.getDeviceId())
                .putArgs("plat", DeviceInfo.getPlat())
                .putArgs("channel", "renralix")
                .setHost(BASE_URL)
                .setPath("/user/realauth")
                .doPost(new HttpCallback() {
                    @Override
                    public void onSuccess(String res) {
                        // The real_auth flag of this token's user is written only on success,
                        // before the caller is notified. A failure leaves any earlier value in place.
                        Storage.save("real_auth_" + token, true);
                        // The reply body goes to the caller unchanged, after the flag has been
                        // saved.
                        HttpClient.success(res, callback);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        HttpClient.fail(errorCode, errorMsg, callback);
                    }
                })
                .callHttp();
    }

    /**
     * 获取支付渠道列表
     *
     * @param token    token
     * @param callback 结果回调
     */
    public static void getPayChannelList(String token, HttpCallback callback) {
        // The reply is forwarded unchanged on the main thread; parsing the channel list is left to
        // the caller.
        HttpBuilder.newBuilder()
                .putArgs("token", token)
                .putArgs("app_id", AppConfig.getInstance().getChannelAppId())
                .putArgs("device_id", DeviceInfo.getDeviceId())
                .putArgs("plat", DeviceInfo.getPlat())
                .putArgs("channel", "renralix")
                .setUrl(BASE_URL + "/pay/channel/list")
                .doPost(new MainThreadHttpCallback(callback))
                .callHttp();
    }

    /**
     * 获取支付url
     *
     * @param orderInfo  订单信息
     * @param roleInfo   角色信息
     * @param payChannel 支付渠道
     * @param callback   结果回调
     */
    public static void getPayUrl(OrderInfo orderInfo, RoleInfo roleInfo,
                                 PayChannel payChannel, HttpCallback callback) {
        // Combines the common query string with the shared fields again and takes the token from
        // the SDK's current user. Only custom, role_name and the two page URLs are encoded with
        // Uri.encode. The channel name ends the path, so a channel named "x" posts to BASE_URL +
        // "/pay/order/create/x".
        HttpBuilder.newBuilder()
                .setArgs(getCommonParams())
                .putArgs("app_id", AppConfig.getInstance().getChannelAppId())
                .putArgs("device_id", DeviceInfo.getDeviceId())
                .putArgs("plat", DeviceInfo.getPlat())
                .putArgs("channel", "renralix")
                .putArgs("token", Gamesdk.getInstance().getUserInfo().getToken())
                .putArgs("custom", Uri.encode(orderInfo.getExtra()))
                .putArgs("cp_order_id", orderInfo.getCpOrderId())
                .putArgs("item", orderInfo.getItemName())
                .putArgs("item_id", orderInfo.getItemId())
                .putArgs("money", orderInfo.getMoney())
                .putArgs("num", orderInfo.getNum())
                .putArgs("role_id", roleInfo.getRoleId())
                .putArgs("role_name", Uri.encode(roleInfo.getRoleName()))
                .putArgs("server_id", roleInfo.getServerId())
                .putArgs("quit_url", Uri.encode("https://wv.example/sdk.html?page=payQuit"))
                .putArgs("return_url", Uri.encode("https://wv.example/sdk.html?page=payReturn"))
                .setUrl(BASE_URL + "/pay/order/create/" + payChannel.getName())
                .doPost(new MainThreadHttpCallback(callback))
                .callHttp();
    }

    /**
     * 获取用户游戏时长
     *
     * @param callback 结果回调
     */
    public static void checkPlayTime(HttpCallback callback) {
        // Uses the current user's token. The overload that takes a token posts to the same path
        // but sends only the common string and that token.
        HttpBuilder.newBuilder()
                .setArgs(getCommonParams())
                .putArgs("token", Gamesdk.getInstance().getUserInfo().getToken())
                .putArgs("app_id", AppConfig.getInstance().getChannelAppId())
                .putArgs("device_id", DeviceInfo.getDeviceId())
                .putArgs("channel", "renralix")
                .setUrl(BASE_URL + "/user/playLog/get")
                .doPost(new MainThreadHttpCallback(callback))
                .callHttp();
    }

    /**
     * 添加用户游戏时长
     *
     * @param callback 结果回调
     */
    public static void addPlayTime(HttpCallback callback) {
        // Unlike checkPlayTime, it sends no channel field and builds its address with setHost and
        // setPath.
        HttpBuilder.newBuilder()
                .setArgs(getCommonParams())
                .putArgs("token", Gamesdk.getInstance().getUserInfo().getToken())
                .putArgs("app_id", AppConfig.getInstance().getChannelAppId())
                .putArgs("device_id", DeviceInfo.getDeviceId())
                .setHost(BASE_URL)
                .setPath("/user/playLog/add")
                .doPost(new MainThreadHttpCallback(callback))
                .callHttp();
    }

    /**
     * 上报角色信息
     *
     * @param roleInfo 角色信息
     */
    public static void setRole(RoleInfo roleInfo) {
        // The current user is read once, so the username, user_id and open_id sent all come from
        // one snapshot.
        UserInfo userInfo = Gamesdk.getInstance().getUserInfo();
        // The role fields come from roleInfo's own query string. Only the username is encoded, and
        // the request goes to a separate stats host rather than BASE_URL.
        HttpBuilder.newBuilder()
                .setArgs(roleInfo.getQueryParams())
                .putArgs("username", Uri.encode(userInfo.getUserName()))
                .putArgs("user_id", userInfo.getUserID())
                .putArgs("open_id", userInfo.getOpenId())
                .setUrl("https://stat.example/sdk/v1/role")
                .doPost(new HttpCallback() {
                    // There is no caller callback, so the result of a role report is only logged.
                    @Override
                    public void onSuccess(String res) {
                        SDKLog.w("HttpClient", "setRole: success");
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        // The error code is dropped, and only the message is logged.
                        SDKLog.w("HttpClient", "setRole:" + errorMsg);
                    }
                })
                .callHttp();
    }

    /**
     * 获取用户信息
     *
     * @param token    token
     * @param callback 结果回调
     */
    public static void getUserInfo(String token, HttpCallback callback) {
        // The callback goes straight to doPost, so it is not switched to the main thread.
        HttpBuilder.newBuilder()
                .putArgs("token", token)
                .putArgs("app_id", AppConfig.getInstance().getChannelAppId())
                .putArgs("device_id", DeviceInfo.getDeviceId())
                .putArgs("plat", DeviceInfo.getPlat())
                .putArgs("channel", "renralix")
                .setUrl(BASE_URL + "/user/detail")
                .doPost(callback)
                .callHttp();
    }

    /**
     * 检查构建版本是否可用
     *
     * @param callback 结果回调
     */
    public static void checkOnlineBuild(HttpCallback callback) {
        // Uses BUILD_URL and sends the literal platform "Android" rather than DeviceInfo.getPlat.
        HttpBuilder.newBuilder()
                .putArgs("app_id", AppConfig.getInstance().getChannelAppId())
                .putArgs("plat", "Android")
                .setUrl(BUILD_URL + "/onlineBuild/get")
                .doPost(callback)
                .callHttp();
    }

    /**
     * 获取用户游戏uid
     *
     * @param token    用户token
     * @param callback 回调
     */
    public static void getUserGameUid(String token, HttpCallback callback) {
        // Sends the common query string and the token, and delivers the reply on HttpBuilder's own
        // callback thread.
        HttpBuilder.newBuilder()
                .setArgs(getCommonParams())
                .putArgs("token", token)
                .setUrl(BASE_URL + "/userGame/login")
                .doPost(callback)
                .callHttp();
    }

    /**
     * 检查游戏时长
     *
     * @param token    用户token
     * @param callback 回调
     */
    public static void checkPlayTime(String token, HttpCallback callback) {
        // Takes the token from the caller instead of the current user, and skips the main-thread
        // switch.
        HttpBuilder.newBuilder()
                .setArgs(getCommonParams())
                .putArgs("token", token)
                .setUrl(BASE_URL + "/user/playLog/get")
                .doPost(callback)
                .callHttp();
    }

    /**
     * 添加用户游戏时长
     *
     * @param token    用户token
     * @param callback 回调
     */
    public static void addPlayTime(String token, HttpCallback callback) {
        // Posts to the same path as the no-argument addPlayTime, but with only the common string
        // and the given token.
        HttpBuilder.newBuilder()
                .setArgs(getCommonParams())
                .putArgs("token", token)
                .setUrl(BASE_URL + "/user/playLog/add")
                .doPost(callback)
                .callHttp();
    }

    /**
     * 一键登录 二次验证
     *
     * @param loginToken 登录token
     * @param callback   回调
     */
    public static void loginSecVerify(String loginToken, HttpCallback callback) {
        // Sends the one-tap login token under the key loginToken, together with the common query
        // string.
        HttpBuilder.newBuilder()
                .setArgs(getCommonParams())
                .putArgs("loginToken", loginToken)
                .setUrl(BASE_URL + "/login/secVerify/loginTokenVerify")
                .doPost(callback)
                .callHttp();
    }

    /**
     * 解析服务器返回的订单信息
     *
     * @param res 服务器订单信息
     */
    public static void realPay(String res) {
        try {
            JSONObject jsonObject = new JSONObject(res);
            // optInt returns 0 when code is missing or not a number, so a reply without a code
            // reads as 0.
            int code = jsonObject.optInt("code");
        } catch (JSONException e) {
            // A body that is not valid JSON only prints the stack trace, and nothing is thrown to
            // the caller.
            e.printStackTrace();
        }
    }


    /**
     * Posts even when already on the main thread, so the caller runs later on the main looper,
     * never inside this call. A null handler means the result is dropped.
     */
    private static void success(String res, HttpCallback handler) {
        if (handler != null) {
            Handler ui = new Handler(Looper.getMainLooper());
            ui.post(() -> handler.onSuccess(res));
        }
    }

    /**
     * Uses the same posting rule as success, so failures also reach the caller on the main thread
     * and are dropped when the handler is null.
     */
    private static void fail(int errorCode, String errorMsg, HttpCallback handler) {
        if (handler != null) {
            Handler ui = new Handler(Looper.getMainLooper());
            ui.post(() -> handler.onFail(errorCode, errorMsg));
        }
    }

    /**
     * Wraps a caller's callback so that both outcomes are re-posted to the main thread through
     * success and fail.
     */
    static class MainThreadHttpCallback implements HttpCallback {
        HttpCallback httpCallback;

        MainThreadHttpCallback(HttpCallback callback) {
            this.httpCallback = callback;
        }

        @Override
        public void onSuccess(String res) {
            // A null wrapped callback is allowed, because success skips it.
            HttpClient.success(res, httpCallback);
        }

        @Override
        public void onFail(int errorCode, String errorMsg) {
            HttpClient.fail(errorCode, errorMsg, httpCallback);
        }
    }

}
