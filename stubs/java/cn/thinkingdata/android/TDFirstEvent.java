// Stand-in for a ThinkingData first-only event: recorded with the device id as its first-check id.
package cn.thinkingdata.android;

import org.json.JSONObject;

public class TDFirstEvent {

    final String eventName;
    final JSONObject properties;

    public TDFirstEvent(String eventName, JSONObject properties) {
        this.eventName = eventName;
        this.properties = properties;
    }
}
