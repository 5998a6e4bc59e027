// Stand-in for the ThinkingData analytics SDK. It records the events and user properties the app tracks, in
// order, and posts them as JSON to <server URL>/sync (when the JVM property app.server.url is set, its
// address replaces the configured one and the configured path is kept). Each record starts a flush on one
// background thread, so records go out in the order they were made; a failed post keeps them for the next.
// Body: {"#app_id": id, "data": [{"#type": "track"|"user_set"|"user_setOnce"|"user_add"|"user_unset"|
// "user_del", "#event_name"?, "#time", "#distinct_id", "#account_id"?, "#first_check_id"?, "properties"}]}.
package cn.thinkingdata.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThinkingAnalyticsSDK {

    public enum AutoTrackEventType {
        APP_INSTALL,
        APP_START,
        APP_END
    }

    private static final String TAG = "ThinkingAnalyticsSDK";
    private static final Map<String, ThinkingAnalyticsSDK> instances = new HashMap<>();
    private static volatile long timeOffset;

    private final TDConfig config;
    private final ExecutorService sender = Executors.newSingleThreadExecutor();
    private final List<JSONObject> pending = new ArrayList<>();
    private final Map<String, Long> eventStarts = new HashMap<>();
    private final JSONObject superProperties = new JSONObject();
    private final String distinctId;
    private String accountId;

    private ThinkingAnalyticsSDK(TDConfig config) {
        this.config = config;
        SharedPreferences sp = config.context.getSharedPreferences("thinkingdata_" + config.appId, Context.MODE_PRIVATE);
        String id = sp.getString("distinct_id", null);
        if (id == null) {
            id = java.util.UUID.randomUUID().toString();
            sp.edit().putString("distinct_id", id).apply();
        }
        distinctId = id;
        accountId = sp.getString("account_id", null);
    }

    public static synchronized ThinkingAnalyticsSDK sharedInstance(TDConfig config) {
        ThinkingAnalyticsSDK sdk = instances.get(config.appId);
        if (sdk == null) {
            sdk = new ThinkingAnalyticsSDK(config);
            instances.put(config.appId, sdk);
        }
        return sdk;
    }

    public static void calibrateTime(long serverTimeMs) {
        timeOffset = serverTimeMs - System.currentTimeMillis();
    }

    /**
     * An empty body, so no install, start or end events are ever recorded, whereas ThinkingData
     * tracks ta_app_install, ta_app_start and ta_app_end automatically once they are enabled.
     */
    public void enableAutoTrack(List<AutoTrackEventType> types) {
    }

    public String getDistinctId() {
        return distinctId;
    }

    public synchronized void setSuperProperties(JSONObject properties) {
        merge(superProperties, properties);
    }

    public synchronized void login(String id) {
        accountId = id;
        prefs().edit().putString("account_id", id).apply();
    }

    public synchronized void logout() {
        accountId = null;
        prefs().edit().remove("account_id").apply();
    }

    public void track(String eventName, JSONObject properties) {
        record("track", eventName, eventProperties(eventName, properties), null);
    }

    /**
     * The first-check id here is the stored random distinct id. ThinkingData's TDFirstEvent
     * defaults to the device id.
     */
    public void track(TDFirstEvent event) {
        record("track", event.eventName, eventProperties(event.eventName, event.properties), distinctId);
    }

    public synchronized void timeEvent(String eventName) {
        eventStarts.put(eventName, System.currentTimeMillis());
    }

    public void user_set(JSONObject properties) {
        record("user_set", null, copy(properties), null);
    }

    public void user_setOnce(JSONObject properties) {
        record("user_setOnce", null, copy(properties), null);
    }

    public void user_add(JSONObject properties) {
        record("user_add", null, copy(properties), null);
    }

    public void user_unset(String... keys) {
        JSONObject properties = new JSONObject();
        try {
            for (String key : keys) {
                properties.put(key, 0);
            }
        } catch (Exception ignored) {
        }
        record("user_unset", null, properties, null);
    }

    public void user_delete() {
        record("user_del", null, new JSONObject(), null);
    }

    /**
     * Carrier and network type stay empty here, where the SDK fills them from the device.
     */
    public TDPresetProperties getPresetProperties() {
        TDPresetProperties p = new TDPresetProperties();
        p.os_version = Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE;
        String androidId = Settings.Secure.getString(config.context.getContentResolver(), Settings.Secure.ANDROID_ID);
        p.device_id = androidId == null ? distinctId : androidId;
        p.zone_offset = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000.0;
        return p;
    }

    private void flush() {
        sender.execute(this::send);
    }

    private SharedPreferences prefs() {
        return config.context.getSharedPreferences("thinkingdata_" + config.appId, Context.MODE_PRIVATE);
    }

    private synchronized JSONObject eventProperties(String eventName, JSONObject properties) {
        JSONObject all = copy(superProperties);
        merge(all, properties);
        Long start = eventStarts.remove(eventName);
        if (start != null) {
            try {
                all.put("#duration", (System.currentTimeMillis() - start) / 1000.0);
            } catch (Exception ignored) {
            }
        }
        return all;
    }

    private void record(String type, String eventName, JSONObject properties, String firstCheckId) {
        try {
            JSONObject item = new JSONObject();
            item.put("#type", type);
            if (eventName != null) {
                item.put("#event_name", eventName);
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
            item.put("#time", format.format(new Date(System.currentTimeMillis() + timeOffset)));
            item.put("#distinct_id", distinctId);
            synchronized (this) {
                if (accountId != null) {
                    item.put("#account_id", accountId);
                }
            }
            if (firstCheckId != null) {
                item.put("#first_check_id", firstCheckId);
            }
            item.put("properties", properties);
            synchronized (pending) {
                pending.add(item);
            }
        } catch (Exception e) {
            Log.w(TAG, "record " + eventName, e);
            return;
        }
        flush();
    }

    private String target() {
        String configured = config.serverUrl == null ? "" : config.serverUrl.trim();
        String override = System.getProperty("app.server.url");
        if (override == null || override.trim().isEmpty()) {
            return configured.isEmpty() ? null : trimSlash(configured) + "/sync";
        }
        String path = "";
        if (!configured.isEmpty()) {
            try {
                String p = URI.create(configured).getRawPath();
                path = p == null ? "" : trimSlash(p);
            } catch (Exception ignored) {
            }
        }
        return trimSlash(override.trim()) + path + "/sync";
    }

    private static String trimSlash(String s) {
        return s.endsWith("/") ? s.substring(0, s.length() - 1) : s;
    }

    private void send() {
        String url = target();
        List<JSONObject> batch;
        synchronized (pending) {
            if (url == null || pending.isEmpty()) {
                return;
            }
            batch = new ArrayList<>(pending);
            pending.clear();
        }
        try {
            JSONObject body = new JSONObject();
            body.put("#app_id", config.appId);
            body.put("data", new JSONArray(batch));
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = conn.getResponseCode();
            conn.disconnect();
            if (code < 200 || code >= 300) {
                throw new IllegalStateException("HTTP " + code);
            }
        } catch (Exception e) {
            Log.w(TAG, "post to " + url + " failed, kept for the next flush", e);
            synchronized (pending) {
                pending.addAll(0, batch);
            }
        }
    }

    private static JSONObject copy(JSONObject source) {
        JSONObject target = new JSONObject();
        merge(target, source);
        return target;
    }

    private static void merge(JSONObject target, JSONObject source) {
        if (source == null) {
            return;
        }
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                target.put(key, source.opt(key));
            } catch (Exception ignored) {
            }
        }
    }
}
