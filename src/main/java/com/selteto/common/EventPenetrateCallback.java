package com.selteto.common;

import org.json.JSONObject;

/**
 * Hands an SDK event (name and properties) to the host, which routes it to its analytics.
 */
public interface EventPenetrateCallback {
    void onEventPenetrate(String event, JSONObject params);
}
