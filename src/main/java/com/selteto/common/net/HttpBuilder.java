package com.selteto.common.net;

import android.os.Handler;
import android.os.Looper;

import com.selteto.common.ResponseCode;
import com.selteto.common.SDKLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Form POST used by the SDK HTTP clients. The body is sent as given: values are not URL-encoded
 * here, so callers encode what needs it. A reply whose JSON "code" is not 0 goes to onFail with
 * its "msg"; any other 200 reply goes to onSuccess as the raw body. callHttp() runs the request on
 * a worker thread and calls back there (wrap the callback in MainThreadHttpCallback for the main
 * thread); callHttp(false) runs it on the calling thread.
 * When the system property app.server.url is set, every request goes to that address with its
 * own path and query.
 */
public class HttpBuilder {
    private static final String TAG = "HttpBuilder";
    private static final int TIMEOUT = 15000;
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private String mUrl;
    private String mHost = "";
    private String mPath = "";
    private String mArgs = "";
    private HttpCallback mCallback;

    public static HttpBuilder newBuilder() {
        return new HttpBuilder();
    }

    public HttpBuilder setUrl(String url) {
        mUrl = url;
        return this;
    }

    public HttpBuilder setHost(String host) {
        mHost = host;
        return this;
    }

    public HttpBuilder setPath(String path) {
        mPath = path;
        return this;
    }

    /**
     * Replaces the whole body.
     */
    public HttpBuilder setArgs(String args) {
        mArgs = args == null ? "" : args;
        return this;
    }

    public HttpBuilder putArgs(String key, Object value) {
        if (mArgs.length() > 0) {
            mArgs += "&";
        }
        mArgs += key + "=" + value;
        return this;
    }

    public HttpBuilder doPost(HttpCallback callback) {
        mCallback = callback;
        return this;
    }

    public void callHttp() {
        callHttp(true);
    }

    public void callHttp(boolean async) {
        if (async) {
            EXECUTOR.execute(this::post);
        } else {
            post();
        }
    }

    private void post() {
        String url = target(mUrl != null ? mUrl : mHost + mPath);
        SDKLog.d(TAG, "POST " + url + " " + mArgs);
        String body = null;
        int code;
        String msg;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(mArgs.getBytes(StandardCharsets.UTF_8));
            }
            code = conn.getResponseCode();
            msg = conn.getResponseMessage();
            if (code == HttpURLConnection.HTTP_OK) {
                body = read(conn.getInputStream());
                JSONObject json = null;
                try {
                    json = new JSONObject(body);
                } catch (Exception ignored) {
                    // not a JSON envelope: handed over as it is
                }
                if (json != null && json.has("code") && json.optInt("code", -1) != 0) {
                    code = json.optInt("code", ResponseCode.ERROR);
                    msg = json.optString("msg");
                    body = null;
                }
            }
        } catch (SocketTimeoutException e) {
            code = ResponseCode.NET_TIMEOUT;
            msg = e.getMessage();
        } catch (Exception e) {
            SDKLog.w(TAG, url + " " + e);
            code = ResponseCode.NET_ERROR;
            msg = e.getMessage();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        if (mCallback == null) {
            return;
        }
        // Called outside the try, so an exception thrown by the callback is not reported back to it.
        if (body != null) {
            mCallback.onSuccess(body);
        } else {
            mCallback.onFail(code, msg);
        }
    }

    /**
     * With app.server.url set, keeps only the path and query of url.
     */
    static String target(String url) {
        String server = System.getProperty("app.server.url");
        if (server == null || server.isEmpty()) {
            return url;
        }
        try {
            URL u = new URL(url);
            String base = server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
            return base + u.getFile();
        } catch (Exception e) {
            return url;
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = is.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Posts both outcomes to the main looper. A null callback drops them.
     */
    public static class MainThreadHttpCallback implements HttpCallback {
        private final HttpCallback mCallback;
        private final Handler mHandler = new Handler(Looper.getMainLooper());

        public MainThreadHttpCallback(HttpCallback callback) {
            mCallback = callback;
        }

        @Override
        public void onSuccess(String result) {
            if (mCallback != null) {
                mHandler.post(() -> mCallback.onSuccess(result));
            }
        }

        @Override
        public void onFail(int code, String msg) {
            if (mCallback != null) {
                mHandler.post(() -> mCallback.onFail(code, msg));
            }
        }
    }
}
