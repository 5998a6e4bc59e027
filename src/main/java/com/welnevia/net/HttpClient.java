/*
 * Issues the SDK's HTTP calls through HttpBuilder, posting form-style bodies built from
 * DeviceInfo's common parameters plus per-call fields. initParams must run before the inherit,
 * order and login-record calls, which read the static API_URL it sets. Until then API_URL is null,
 * and their URLs begin with "null". The storage and log calls instead read the GM API address from
 * AppConfig on each call. Callbacks are wrapped for the main thread on inherit and login record,
 * passed straight through on order and storage-set, and adapted on storage-get; the two log calls
 * send none.
 */
package com.welnevia.net;

import android.net.Uri;

import com.selteto.common.AppConfig;
import com.selteto.common.model.DeviceInfo;
import com.selteto.common.model.OrderInfo;
import com.selteto.common.model.RoleInfo;
import com.selteto.common.net.HttpBuilder;
import com.selteto.common.net.HttpCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpClient {

    private static final String TAG = "WelneVia HttpClient";

    /**
     * Public and mutable, so any later write changes the host for every following call.
     */
    public static String API_URL;

    public static void initParams() {
        // Recomputed from scratch on each call, so calling initParams twice in dev mode does not
        // apply the test-host rewrite twice.
        if (AppConfig.getInstance().isOverseas()) {
            API_URL = "https://bamboo.bamboo-game.com";
        } else {
            API_URL = "https://bamboo.selteto.com";
        }
        boolean isDev = AppConfig.getInstance().getIsDev();
        if (isDev) {
            API_URL = API_URL.replace("https://bamboo", "https://bamboo-test");
        }
    }

    /**
     * 继承账号登录
     * @param uuid 继承ID
     */
    public static void loginInherit(String uuid, HttpCallback callback) {
        // inherit_id is added to the common device parameters.
        HttpBuilder.newBuilder().setUrl(API_URL + "/user/inherit")
                .setArgs(DeviceInfo.getBambooCommonParams())
                .putArgs("inherit_id", uuid)
                .doPost(new HttpBuilder.MainThreadHttpCallback(callback)).callHttp();
    }

    /**
     * 预订单
     *
     * @param order    订单信息
     * @param roleInfo 角色信息
     * @param callback 结果回调
     */
    public static void preOrder(OrderInfo order, RoleInfo roleInfo, HttpCallback callback) {

        // The body is built by hand; the free-text values are Uri-encoded, the others are sent raw.
        String params = DeviceInfo.getBambooCommonParams()
                + "&cp_order_id=" + Uri.encode(order.getCpOrderId())
                + "&item_id=" + order.getItemId()
                + "&item_name=" + Uri.encode(order.getItemName())
                + "&item_desc=" + Uri.encode(order.getItemDesc())
                + "&money=" + order.getMoney()
                + "&coin=" + order.getCoin()
                + "&currency=" + order.getCurrency()
                + "&server_id=" + roleInfo.getServerId()
                + "&server_name=" + Uri.encode(roleInfo.getServerName())
                + "&server_group=" + roleInfo.getServerGroup()
                + "&server_area=" + roleInfo.getServerArea()
                + "&role_id=" + roleInfo.getRoleId()
                + "&role_name=" + Uri.encode(roleInfo.getRoleName())
                + "&role_level=" + roleInfo.getRoleLevel()
                + "&role_power=" + roleInfo.getRolePower()
                + "&vip_level=" + roleInfo.getVipLevel()
                + "&extra=" + Uri.encode(order.getExtra());
        // notify_url is sent only when a non-empty callback URL was given; null and "" both leave
        // it out.
        if (order.getCallBackUrl() != null && order.getCallBackUrl().length() > 0) {
            params += "&notify_url=" + Uri.encode(order.getCallBackUrl());
        }

        // The callback is not wrapped in MainThreadHttpCallback here, unlike the inherit and
        // login-record calls.
        HttpBuilder.newBuilder().setUrl(API_URL + "/order/create")
                .setArgs(params)
                .doPost(callback).callHttp();
    }

    /**
     * 登录记录
     *
     * @param gaid     广告ID
     * @param data     上报数据
     * @param callback 结果回调
     */
    public static void loginRecord(String gaid, String data, HttpCallback callback) {
        HttpBuilder.newBuilder().setUrl(API_URL + "/login")
                .setArgs(DeviceInfo.getBambooCommonParams())
                .putArgs("gaid", gaid)
                .putArgs("data", data)
                .doPost(new HttpBuilder.MainThreadHttpCallback(callback)).callHttp();
    }

    /**
     * 获取数据
     *
     * @param key      数据key
     * @param callback 结果回调
     */
    public static void getStorage(final String key, final HttpCallback callback) {
        // Uses the GM API address rather than API_URL, so it does not depend on initParams.
        String url = AppConfig.getInstance().getGmApiUrl() + "/gm/app/get";
        HttpBuilder.newBuilder().setUrl(url)
                .putArgs("app_id", AppConfig.getInstance().getAppId())
                .putArgs("plat", "Android")
                .putArgs("key", key)
                .doPost(new HttpCallback() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            // A success body must be an object whose data object holds value; for
                            // example, {"data":{"value":"abc"}} passes "abc" on. A missing key or
                            // a non-JSON body becomes onFail(-1, message).
                            JSONObject jsonRoot = new JSONObject(result);
                            JSONObject jsonData = jsonRoot.getJSONObject("data");
                            String value = jsonData.getString("value");
                            if (null != callback) {
                                callback.onSuccess(value);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (null != callback) {
                                callback.onFail(-1, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String result) {
                        // The server's failure code is replaced by -1; only the result text is
                        // kept.
                        if (null != callback) {
                            callback.onFail(-1, result);
                        }
                    }
                }).callHttp();
    }

    /**
     * 保存数据
     *
     * @param key      数据key
     * @param value    数据value
     * @param callback 结果回调
     */
    public static void setStorage(final String key, final String value, final HttpCallback callback) {
        String url = AppConfig.getInstance().getGmApiUrl() + "/gm/app/set";
        HttpBuilder.newBuilder().setUrl(url)
                .putArgs("app_id", AppConfig.getInstance().getAppId())
                .putArgs("plat", "Android")
                .putArgs("key", key)
                .putArgs("value", value)
                .doPost(callback).callHttp();
    }

    public static void logMulti(String url, String data, JSONObject device_data) throws JSONException {
        JSONArray push_data = new JSONArray();
        JSONArray jsonArray = new JSONArray(data);
        // data must be a JSON array of objects that each hold log_level and log_message. Any entry
        // missing either throws JSONException out of the method before anything is sent.
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jobj = jsonArray.getJSONObject(i);
            String logLevel = jobj.getString("log_level");
            String logValue = jobj.getString("log_message");
            // each entry gets its own copy of the device data
            JSONObject entry = new JSONObject(device_data.toString());
            // These keys overwrite any log_level or log_message already in device_data. Two
            // entries therefore give two elements, each holding the device fields plus its own
            // level and message.
            entry.put("log_level", logLevel);
            entry.put("log_message", logValue);
            push_data.put(i, entry);
        }
        // The array goes into the body Uri-encoded. With no callback attached, the response is never
        // seen.
        String restfulApi = "log_write_data="+Uri.encode(push_data.toString());
        HttpBuilder.newBuilder().setUrl(url).setArgs(restfulApi).doPost(null).callHttp();
    }

    public static void sendRoleInfo(RoleInfo info, int isNewUser) {
        String url = AppConfig.getInstance().getGmApiUrl();
        // With no GM address configured, the role log is skipped without any callback or error.
        if (null == url || url.length() < 1) {
            return;
        }
        // Any value other than 1 counts as not new; for example, 2 or -1 gives "0".
        String isNew = isNewUser == 1 ? "1" : "0";
        // argsUser starts with "&" because it is appended to the common parameters below; only
        // role_name is Uri-encoded here.
        String argsUser = "&server_area=" + info.getServerArea()
                + "&server_group=" + info.getServerGroup()
                + "&server_id=" + info.getServerId()
                + "&server_name=" + info.getServerName()
                + "&role_id=" + info.getRoleId()
                + "&role_name=" + Uri.encode(info.getRoleName())
                + "&role_level=" + info.getRoleLevel()
                + "&role_balance=" + info.getRoleBalance()
                + "&vip_level=" + info.getVipLevel()
                + "&role_power=" + info.getRolePower()
                + "&app_server_id=" + info.getAppServerId()
                + "&role_create_time=" + info.getRoleCreateTime()
                + "&is_valid=" + info.getIsValid()
                + "&is_new=" + isNew;

        // The address is read again from AppConfig and the role-log path appended.
        url = AppConfig.getInstance().getGmApiUrl() + "/gm/app/role/log";
        argsUser = DeviceInfo.getBambooCommonParams() + argsUser;
        HttpBuilder.newBuilder().setUrl(url).setArgs(argsUser).doPost(null).callHttp();
    }
}
