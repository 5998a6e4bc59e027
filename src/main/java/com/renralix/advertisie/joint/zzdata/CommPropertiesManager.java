package com.renralix.advertisie.joint.zzdata;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Common properties sent with every tracked event (the user ids zzUid and ysUid once known). Java, so that
 * Kotlin callers can read both INSTANCE.commMapObj and INSTANCE.getCommMapObj().
 */
public class CommPropertiesManager {

    public static final CommPropertiesManager INSTANCE = new CommPropertiesManager();

    private final Map<String, String> mParams = new LinkedHashMap<>();

    private CommPropertiesManager() {
    }

    /**
     * Sets one common property; a null value removes it.
     */
    public synchronized void addParam(String key, String value) {
        if (value == null) {
            mParams.remove(key);
        } else {
            mParams.put(key, value);
        }
    }

    /**
     * A fresh object on every call, so callers can put their event's own properties into it.
     */
    public synchronized JSONObject getCommMapObj() {
        JSONObject obj = new JSONObject();
        for (Map.Entry<String, String> entry : mParams.entrySet()) {
            try {
                obj.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                // a non-null string key is always accepted
            }
        }
        return obj;
    }
}
