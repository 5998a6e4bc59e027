package com.selteto.common.net;

/**
 * Result of one HttpBuilder request. onSuccess gets the raw response body; onFail gets the
 * backend's code and msg, the HTTP status, or a ResponseCode network code.
 */
public interface HttpCallback {
    void onSuccess(String result);

    void onFail(int code, String msg);
}
