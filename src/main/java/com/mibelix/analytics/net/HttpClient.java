/*
 * Posts batches of event records to the analytics server through the shared HTTP builder.
 */
package com.mibelix.analytics.net;

import android.net.Uri;

import com.mibelix.analytics.BAConfig;
import com.selteto.common.net.HttpBuilder;
import com.selteto.common.net.HttpCallback;

/**
 * 网络请求
 */
public class HttpClient {
    /**
     * Copied from BAConfig by initParams and null until then, so initParams must run before
     * reportEventList.
     */
    private static String serverUrl;
    private static String appKey;

    public static void initParams(){
        serverUrl = BAConfig.shareInstance().mServerUrl;
        appKey = BAConfig.shareInstance().appKey;
    }

    /**
     * 请求分析服务
     *
     * @param logList 事件日志列表
     */ 
    public static void reportEventList(String logList, HttpCallback httpCallback) {
        
        // Posts to the server URL plus "/addLog/client", sending the URI-encoded JSON array as
        // "data" along with the app key. The outcome goes to the callback.
        HttpBuilder.newBuilder()
                .setUrl(serverUrl + "/addLog/client")
                .putArgs("data", Uri.encode(logList))
                .putArgs("app_key", appKey )
                .doPost(httpCallback)
                .callHttp(false);
    }
}
