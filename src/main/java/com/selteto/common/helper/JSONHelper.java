package com.selteto.common.helper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSONObject that never throws: bad input gives an empty object, a missing key gives the
 * default, and getJSONObject gives an empty helper rather than null.
 */
public class JSONHelper {
    private final JSONObject mJson;

    public JSONHelper() {
        mJson = new JSONObject();
    }

    public JSONHelper(String json) {
        JSONObject object;
        try {
            object = new JSONObject(json);
        } catch (Exception e) {
            object = new JSONObject();
        }
        mJson = object;
    }

    public JSONHelper(JSONObject json) {
        mJson = json != null ? json : new JSONObject();
    }

    public JSONHelper put(String key, Object value) {
        try {
            mJson.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * "" when the key is missing.
     */
    public String getString(String key) {
        return mJson.optString(key);
    }

    public int getInt(String key, int defValue) {
        return mJson.optInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return mJson.optLong(key, defValue);
    }

    public JSONHelper getJSONObject(String key) {
        return new JSONHelper(mJson.optJSONObject(key));
    }

    public boolean isEmpty() {
        return mJson.length() == 0;
    }

    public JSONObject jsonObject() {
        return mJson;
    }

    @Override
    public String toString() {
        return mJson.toString();
    }
}
