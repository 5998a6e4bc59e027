// Stand-in for ThinkingData's preset device properties, read from the device.
package cn.thinkingdata.android;

public class TDPresetProperties {
    public String os = "Android";
    public String os_version = "";
    public String device_id = "";
    public String carrier = "";
    public String network_type = "";
    public double zone_offset;
}
