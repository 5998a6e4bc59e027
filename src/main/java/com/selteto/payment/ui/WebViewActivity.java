/*
 * Hosts a full-screen WebView that loads the payment page URL passed in the launching Intent and
 * reports the outcome to the payment manager obtained from Payment. onCreate looks up the
 * PaymentInfo by the CpOrderId extra, builds the WebView (which also reads the "data" extra into
 * payUrl) and only then loads it, adding a Referer header for WeChat pay URLs. MyWebViewClient
 * hands alipay and weixin links to external apps, holds back the callback page until the activity
 * is resumed, and re-fetches one pay endpoint itself to attach the Referer. Page script closes the
 * activity and reports results through InjectedObject, while the back key and SSL cancel paths
 * report failure.
 */
package com.selteto.payment.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.selteto.common.AppConfig;
import com.selteto.common.SDKLog;
import com.selteto.payment.Payment;
import com.selteto.payment.PaymentInfo;
import com.selteto.payment.PaymentManager;
import com.selteto.payment.R;
import com.selteto.payment.net.HttpClient;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 内部使用的Activity类，一般用作加载H5页面，来驱动支付缓冲界面，回调支付结果
 */
public class WebViewActivity extends Activity {
    private static final String TAG = "WebViewActivity";
    /**
     * Created in initWebView before setContentView, so it is null before onCreate finishes; the
     * SSL cancel handler checks for that.
     */
    private WebView webView;
    /**
     * loadUrl calls startsWith on this, so initWebView must have run first.
     */
    private String payUrl;
    private String more_game_param = null;
    /**
     * Server order id from the "OrderId" extra; pay_callback reports its own order_id instead.
     */
    private String orderId;
    /**
     * Looked up by the CpOrderId extra and passed unchanged to every payComplete and payFail call.
     */
    private PaymentInfo paymentInfo;
    /**
     * Callback URL caught while the activity was not in the foreground; onResume loads it and
     * clears it.
     */
    private String weixinCallbackPage;
    /**
     * True only between onResume and the next onPause, onStart or onRestart;
     * shouldOverrideUrlLoading uses it to decide whether the callback page loads now or is
     * deferred.
     */
    private boolean mIsResume;

    /**
     * Set by loadUrl for WeChat pay URLs; it enables callback deferral and is cleared after the
     * one deferred reload in onResume.
     */
    private boolean mIsWeixinPay = false;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Only request code 1 with a granted storage-read permission in the first slot clears
        // more_game_param; super is called in every case.
        if (requestCode == 1 && permissions.length > 0 && grantResults.length > 0) {
            if (permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (more_game_param != null) {
                        more_game_param = null;
                    }
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIsResume = false;


        getActionBar().hide();

        String cpOrderId = getIntent().getStringExtra("CpOrderId");
        orderId = getIntent().getStringExtra("OrderId");
        paymentInfo = Payment.getInstance().getManager().getPaymentInfo(cpOrderId);
        // initWebView fills payUrl, so both steps must come before loadUrl.
        webView = initWebView();
        setContentView(webView);
        AndroidBug5497Workaround.assistActivity(this);

        loadUrl();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mIsResume = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        mIsResume = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsResume = true;
        // After returning from the WeChat app, a callback caught while paused is loaded here;
        // clearing mIsWeixinPay makes this happen once per pay flow.
        if (!TextUtils.isEmpty(weixinCallbackPage) && mIsWeixinPay) {
            webView.loadUrl(weixinCallbackPage);
            mIsWeixinPay = false;
        }

        // Cleared even when not loaded, so a stale callback is never replayed on a later resume.
        weixinCallbackPage = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIsResume = false;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private WebView initWebView() {
        WebView mWebView = new WebView(this);
        mWebView.setFitsSystemWindows(true);
        // Fully transparent background (alpha 0).
        mWebView.setBackgroundColor(0x00000000);
        mWebView.setScrollContainer(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Page script reaches the annotated methods of InjectedObject through a global named after
        // its simple class name.
        mWebView.addJavascriptInterface(new InjectedObject(), InjectedObject.class.getSimpleName());
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and later, HTTP subresources inside HTTPS pages are blocked.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        payUrl = getIntent().getStringExtra("data");
        return mWebView;
    }

    private void loadUrl() {
        // A payUrl under the WeChat pay host sets mIsWeixinPay and is loaded with the Referer from
        // getReferer; any other URL is loaded with no extra headers.
        if (payUrl.startsWith("https://wx.tenpay.com")) {
            mIsWeixinPay = true;
            Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("Referer", getReferer());
            webView.loadUrl(payUrl, extraHeaders);
        } else {
            webView.loadUrl(payUrl);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView history first; only when no history remains does the activity
        // finish and report ERROR_PAY_FAIL. The back key is consumed either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                    Payment.getInstance().getManager().payFail(paymentInfo, orderId, PaymentManager.ERROR_PAY_FAIL);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Splits the query into key/value pairs, storing an empty string for a missing or empty value.
     * Only a result value of exactly "1" counts as success; anything else, including an absent
     * key, is reported as failure, and the activity finishes either way.
     */
    private void handleWxPayResult(String url) {
        url = url.substring(url.indexOf("?"));
        Map<String, String> result = new HashMap<>();
        for (String param : url.split("&")) {
            String[] tmpStr = param.split("=");
            if (tmpStr.length < 2 || TextUtils.isEmpty(tmpStr[1])) {
                SDKLog.i(TAG, "handleWxPayResult:" + tmpStr[0] + "invalid");
                result.put(tmpStr[0], "");
            } else {
                result.put(tmpStr[0], tmpStr[1]);
            }
        }

        if ("1".equals(result.get("result"))) {
            Payment.getInstance().getManager().payComplete(paymentInfo, orderId);
        } else {
            Payment.getInstance().getManager().payFail(paymentInfo, orderId, PaymentManager.ERROR_PAY_FAIL);
        }
        finish();
    }

    /**
     * Picks one of two fixed Referer values by the AppConfig overseas flag; used both for the
     * first load and for intercepted pay requests.
     */
    public String getReferer() {
        return AppConfig.getInstance().isOverseas() ? "pay-referer-overseas.example" : "pay-referer.example";
    }

    private void showToast(String msg) {
        // Toasts must be shown on the main thread, so calls from other threads, such as the
        // JavaScript bridge, are posted with runOnUiThread.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        } else {
            runOnUiThread(() -> Toast.makeText(WebViewActivity.this, msg, Toast.LENGTH_SHORT).show());
        }
    }

    public class InjectedObject {
        @JavascriptInterface
        public void close() {
            finish();
            // A zero transition removes the closing animation.
            overridePendingTransition(0, 0);
        }

        @JavascriptInterface
        public void one_auth_login(String data) {
            SDKLog.i(TAG, "close_auth");
            close();
            String tip = getString(R.string.renralix_game_sdk_pay_nonage_hint);
            Payment.getInstance().getManager().payFail(paymentInfo, orderId, PaymentManager.ERROR_NOT_AUTH);
        }

        @JavascriptInterface
        public void pay_callback(String data) {
            SDKLog.i(TAG, "pay_callback " + data);
            try {
                JSONObject jsonObject = new JSONObject(data);
                int isPay = jsonObject.optInt("is_pay");
                int status = jsonObject.optInt("status");
                String orderId = jsonObject.optString("order_id");

                // is_pay 0 with status 1 reloads payUrl and keeps the activity open; loadUrl
                // touches the WebView, so it is posted to the UI thread, and the return skips
                // close.
                if (isPay == 0 && status == 1) {
                    runOnUiThread(WebViewActivity.this::loadUrl);
                    return;
                }
                if (isPay == 0) {
                    String tips = getString(R.string.renralix_game_sdk_pay_fail);
                    Payment.getInstance().getManager().payFail(paymentInfo, orderId, PaymentManager.ERROR_PAY_FAIL);
                } else {
                    Payment.getInstance().getManager().payComplete(paymentInfo, orderId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Reached after success, failure or a JSON error.
            close();
        }
    }

    class MyWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {

            // The dialog's only button cancels the load, then reuses the back-key logic: go back
            // if there is history, otherwise finish and report ERROR_PAY_FAIL.
            AlertDialog.Builder builder = new AlertDialog.Builder(WebViewActivity.this);
            builder.setTitle(getString(R.string.renralix_game_sdk_hint));
            builder.setMessage(getString(R.string.renralix_game_sdk_ssl_ertificate_error));
            builder.setNegativeButton(getString(R.string.renralix_game_sdk_cancel), (dialog, which) -> {
                handler.cancel();
                if (webView == null) {
                    return;
                }
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                    Payment.getInstance().getManager().payFail(paymentInfo, orderId, PaymentManager.ERROR_PAY_FAIL);
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            // Delegates to the String overload so both callback versions apply the same rules.
            return shouldOverrideUrlLoading(webView, request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            SDKLog.i(TAG, "shouldOverrideUrlLoading:" + url);
            // alipay and weixin scheme links are opened in an external app through ACTION_VIEW and
            // never loaded here. If starting the app fails, a toast names the app to install; only
            // for weixin does the activity also finish and report failure.
            if (url.startsWith("alipays:") || url.startsWith("alipay") || url.startsWith("weixin:")) {
                try {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                    if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                        showToast(getString(R.string.renralix_game_sdk_pay_install_hint, getString(R.string.renralix_game_sdk_pay_zhifubao)));
                    } else if (url.startsWith("weixin:")) {
                        showToast(getString(R.string.renralix_game_sdk_pay_install_hint, getString(R.string.renralix_game_sdk_pay_wechat)));
                    }
                    if (url.startsWith("weixin:")) {
                        finish();
                        Payment.getInstance().getManager().payFail(paymentInfo, orderId, PaymentManager.ERROR_PAY_FAIL);
                    }
                }
                return true;
            } else if ((url.startsWith(HttpClient.getCallbackUrl()) && mIsWeixinPay)) {
                if (mIsResume) {
                    return false;
                }
                weixinCallbackPage = url;
                return true;
            }

            return false;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
            // Requests to this WeChat pay endpoint are re-fetched with HttpURLConnection so the
            // Referer can be attached, and the body is returned as UTF-8 text/html. Any exception
            // falls through to default handling.
            if (url.contains("https://wx.tenpay.com/cgi-bin/mmpayweb-bin")) {
                URL entryUrl = null;
                try {
                    entryUrl = new URL(url);
                    HttpURLConnection connection = (HttpURLConnection) entryUrl.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setDoInput(true);
                    connection.setDoOutput(false);
                    connection.setRequestProperty("Content-type", "application/x-www-form-urlencoded");
                    connection.setRequestProperty("Referer", getReferer());
                    InputStream postData = connection.getInputStream();
                    return new WebResourceResponse("text/html", "utf-8", postData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return super.shouldInterceptRequest(webView, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
            // On API 21 and later, routes through the String overload so the same interception
            // rule applies to both callbacks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                return shouldInterceptRequest(webView, request.getUrl().toString());
            } else {
                return super.shouldInterceptRequest(webView, request);
            }
        }
    }
}
