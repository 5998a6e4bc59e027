// Stand-in for the ThinkingData analytics configuration: app id and the server URL events are posted to.
package cn.thinkingdata.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class TDConfig {

    /**
     * Only DEBUG exists here; ThinkingData's enum also has NORMAL and DEBUG_ONLY, and the stored
     * mode changes nothing in sending.
     */
    public enum ModeEnum {
        DEBUG
    }

    private static final Map<String, TDConfig> configs = new HashMap<>();

    final Context context;
    final String appId;
    final String serverUrl;
    ModeEnum mode;

    private TDConfig(Context context, String appId, String serverUrl) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appId = appId;
        this.serverUrl = serverUrl;
    }

    public static synchronized TDConfig getInstance(Context context, String appId, String serverUrl) {
        TDConfig config = configs.get(appId);
        if (config == null) {
            config = new TDConfig(context, appId, serverUrl);
            configs.put(appId, config);
        }
        return config;
    }

    public void setMode(ModeEnum mode) {
        this.mode = mode;
    }
}
