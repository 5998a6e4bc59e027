/*
 * Sends the payment API requests: the channel list, order creation and the order status query. The
 * base URL depends on the config's dev flag, and the return URL depends on its overseas flag.
 * Channel list and order creation share buildCommonParams and wrap their callback in
 * MainThreadHttpCallback. queryOrder passes its callback through unwrapped.
 */
package com.selteto.payment.net;

import android.net.Uri;
import android.text.TextUtils;

import com.selteto.common.AppConfig;
import com.selteto.common.helper.DeviceHelper;
import com.selteto.common.helper.PackageHelper;
import com.selteto.common.net.HttpBuilder;
import com.selteto.common.net.HttpCallback;
import com.selteto.payment.PayChannel;
import com.selteto.payment.PaymentInfo;

/**
 * Builds form-style argument strings for the payment API. Free-text order values are
 * URL-encoded as UTF-8 before they are concatenated into the string.
 */
public class HttpClient {
    private static final String TAG = "HttpClient";

    public static String getBaseUrl() {
        // Read on every call, so a change to the dev flag applies to the next request built.
        return AppConfig.getInstance().getIsDev() ?
                "https://api-test.example" : "https://api.example";
    }

    public static String getCallbackUrl() {
        // Sent as callback_url when an order is created; only the path segment differs between the
        // overseas and domestic cases.
        return AppConfig.getInstance().isOverseas() ?
                "https://webview.example/#/bambooPay/return/Payment" :
                "https://webview.example/#/userPay/return/Payment";
    }

    /**
     * 查询订单同步结果
     */
    public static void queryOrder(String orderId, HttpCallback httpCallback) {
        // Polled by LocalOrderTask for an order's paid state; the argument string is a single
        // order_id pair, and the callback is not wrapped for the main thread.
        HttpBuilder.newBuilder()
                .setUrl(getBaseUrl() + "/pay/order/query")
                .setArgs("&order_id=" + orderId)
                .doPost(httpCallback)
                .callHttp(false);
    }

    public void getPayChannelList(PaymentInfo paymentInfo, HttpCallback httpCallback) {
        String url = getBaseUrl() + "/pay/channel/list";
        HttpBuilder.newBuilder()
                .setUrl(url)
                .setArgs(buildCommonParams(paymentInfo))
                .doPost(new HttpBuilder.MainThreadHttpCallback(httpCallback))
                .callHttp(true);
    }

    /**
     * Params shared by channel list and order creation; plat and device_type are fixed. Example:
     * "app_id=7&plat=renralix&channel=...&device_type=android".
     */
    public String buildCommonParams(PaymentInfo info) {
        return "app_id=" + info.getAppId() +
                "&plat=" + "renralix" +
                "&channel=" + AppConfig.getInstance().getSdkChannel() +
                "&device_id=" + info.getDeviceId() +
                "&sdk_version=" + "2.2.26" +
                "&app_version=" + PackageHelper.getAppVersion() +
                "&os_version=" + DeviceHelper.getOsVersion() +
                "&device_type=" + "android";
    }

    public void getPayUrl(PayChannel payChannel, PaymentInfo paymentInfo, HttpCallback httpCallback) {
        // The channel name appears twice, as the last path segment and again as the pay_channel
        // argument.
        String url = getBaseUrl() + "/pay/order/create/" + payChannel.getName();

        String args = buildCommonParams(paymentInfo);
        // Order fields follow the common params; cp_order_id and custom go through Uri.encode, so
        // an & or = inside them cannot split the argument string, while the other values here are
        // appended as they are.
        args += "&user_id=" + paymentInfo.getUserId() +
                "&pay_channel=" + payChannel.getName() +
                "&money=" + paymentInfo.getMoney() +
                "&num=" + paymentInfo.getNum() +
                "&cp_order_id=" + Uri.encode(paymentInfo.getCpOrderId()) +
                "&custom=" + Uri.encode(paymentInfo.getCustom()) +
                "&ts=" + paymentInfo.getTs() +
                "&sign=" + paymentInfo.getSign() +
                "&callback_url=" + getCallbackUrl();
        // Optional fields are sent only when non-empty; TextUtils.isEmpty treats null and ""
        // alike, so a null server id is left out rather than sent as the text null.
        if (!TextUtils.isEmpty(paymentInfo.getServerId())) {
            args += "&server_id=" + Uri.encode(paymentInfo.getServerId());
        }
        if (!TextUtils.isEmpty(paymentInfo.getRoleId())) {
            args += "&role_id=" + Uri.encode(paymentInfo.getRoleId());
        }
        if (!TextUtils.isEmpty(paymentInfo.getRoleName())) {
            args += "&role_name=" + Uri.encode(paymentInfo.getRoleName());
        }
        if (!TextUtils.isEmpty(paymentInfo.getItemId())) {
            args += "&item_id=" + Uri.encode(paymentInfo.getItemId());
        }
        if (!TextUtils.isEmpty(paymentInfo.getItemName())) {
            args += "&item=" + Uri.encode(paymentInfo.getItemName());
        }
        if (!TextUtils.isEmpty(paymentInfo.getNotifyUrl())) {
            args += "&notify_url=" + Uri.encode(paymentInfo.getNotifyUrl());
        }

        HttpBuilder.newBuilder()
                .setUrl(url)
                .setArgs(args)
                .doPost(new HttpBuilder.MainThreadHttpCallback(httpCallback))
                .callHttp(true);
    }
}
