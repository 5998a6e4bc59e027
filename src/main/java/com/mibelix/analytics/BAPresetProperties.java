/*
 * Gathers device, app and channel attributes into one process-wide instance and builds the JSON
 * messages that events and profile updates are sent as. The constructor reads fixed device and
 * package values once into final fields. The channel fields, account id, distinct id, time offset
 * and super properties change later through setters. getMessage combines the preset map, any super
 * properties and the caller's properties with mergeProperties, which never overwrites a key
 * already present, so earlier sources win. The account id is mirrored into SPFStorage under
 * "AccountId" so it survives restarts.
 */
package com.mibelix.analytics;

import android.graphics.Point;

import com.mibelix.analytics.storage.SPFStorage;
import com.selteto.common.AppConfig;
import com.selteto.common.Common;
import com.selteto.common.helper.DeviceHelper;
import com.selteto.common.helper.PackageHelper;
import com.selteto.common.helper.TimeHelper;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class BAPresetProperties {
    /**
     * Volatile, so the double-checked locking in shareInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile BAPresetProperties instance;
    /**
     * Passed to TimeHelper.getTimeByDiff when stamping #time; stays 0 until setTimeDiff is called.
     */
    private long timeDiff = 0;//系统时间与服务器的差值
    //存一些预制属性
    private final String bundleId;
    private final String androidId;
    private final String appVersion;
    private final String os,sub_os;
    private final String osVersion;
    private final String systemLanguage;
    private final String manufacturer;
    private final String deviceBrand;
    private final String deviceModel;
    private final String networkType;
    private final int zoneOffset;
    private final int screenWidth;
    private final int screenHeight;
    private final int isSimulator;
    private final String cpuName;
    private final String carrier;
    private final int deviceLevel;
    private final int totalMemory;
    private final int availableMemory;
    private final int totalSpace;
    private final int availableSpace;
    private final int cpuCore;
    private final int cpuFreq;
    private final int refreshRate;
    private final int appVersionCode;
    private final String openGLESVersion;
    /**
     * Loaded from SPFStorage at construction; getMessage adds #account_id only when this is not
     * the empty string.
     */
    private String accountId;
    /**
     * Starts empty and is replaced only by the ta_distinct_id key in initParams; it is sent as
     * #distinct_id on every message.
     */
    private String taDistinctId;
    /**
     * The three channel fields are set by initParams or setChannelProperties and stay null until a
     * matching key arrives.
     */
    private String sourceChannel;
    private String mediaSource;
    private String adPosition;
    /**
     * Null until setSuperProperties is called; the first object passed is kept by reference and
     * later calls add keys to it.
     */
    private JSONObject superProperties;

    /**
     * Lazily creates the shared instance; the second null check inside the lock stops two threads
     * that both saw null from each building one.
     */
    public static BAPresetProperties shareInstance() {
        if (instance == null) {
            synchronized (BAPresetProperties.class) {
                if (instance == null) {
                    instance = new BAPresetProperties();
                }
            }
        }
        return instance;
    }

    /**
     * Reads every device and package value once; these fields are final, so a later change such as
     * a different network type is not reflected.
     */
    public BAPresetProperties() {
        os ="Android";
        sub_os = DeviceHelper.isHarmonyOS() ? "HarmonyOS" : DeviceHelper.getManufacturer().toLowerCase();
        bundleId = PackageHelper.getPackageName();
        // The value sent as #device_id comes from Common's distinct id, not from this class's
        // taDistinctId.
        androidId = Common.get().getDistinctId();
        appVersion = PackageHelper.getAppVersion();
        appVersionCode = PackageHelper.getAppVersionCode();
        osVersion = DeviceHelper.getAndroidVersion();
        systemLanguage = DeviceHelper.getLanguage();
        manufacturer = DeviceHelper.getManufacturer();
        deviceBrand = DeviceHelper.getBrand();
        deviceModel = DeviceHelper.getDeviceModel();
        networkType = DeviceHelper.getNetworkState();
        zoneOffset = TimeHelper.getZoneOffset();
        DeviceHelper.StorageInfo storageInfo = DeviceHelper.queryStorage();
        Point point = DeviceHelper.getDisplaySize();
        screenWidth = point.x;
        screenHeight = point.y;
        cpuName = DeviceHelper.getCpuName();
        // Stored as 1 or 0 rather than a boolean, which is the form written to zz_is_simulator.
        isSimulator = DeviceHelper.isSimulator(cpuName)?1:0;
        carrier = DeviceHelper.getNetworkOperatorName();
        totalSpace = storageInfo.totalSpace;
        availableSpace = storageInfo.availableSpace;
        totalMemory = DeviceHelper.getTotalMemory();
        availableMemory = DeviceHelper.getAvailMemory();
        deviceLevel = DeviceHelper.judgeDeviceLevel();
        cpuCore = DeviceHelper.getNumberOfCPUCores();
        cpuFreq = DeviceHelper.getCPUMaxFreq();
        refreshRate = DeviceHelper.getRefreshRate();
        openGLESVersion = DeviceHelper.getGLESVersion();
        accountId = SPFStorage.getValue("AccountId");
        taDistinctId = "";
    }

    /**
     * Only keys present in properties overwrite the matching fields; an absent key leaves the
     * previous value, which may be null.
     */
    public void initParams(JSONObject properties) {
        try {
            if (properties.has("ta_distinct_id")){
                taDistinctId = properties.getString("ta_distinct_id");
            }
            if (properties.has("source_channel")){
                sourceChannel = properties.getString("source_channel");
            }
            if (properties.has("media_source")){
                mediaSource = properties.getString("media_source");
            }
            if (properties.has("ad_position")){
                adPosition = properties.getString("ad_position");
            }
            // Runs even when media_source or ad_position was absent, passing whatever the fields
            // hold. A JSONException earlier skips this call but keeps any fields already assigned.
            AppConfig.getInstance().saveMediaSource(mediaSource,"",adPosition);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public JSONObject getPresetProperties(){
        return getPresetProperties(false);
    }

    /**
     * Builds a fresh object on each call, so callers may change it freely. false gives up to 21
     * base keys; true adds 10 hardware, memory and storage keys.
     */
    public JSONObject getPresetProperties(boolean full){
        JSONObject presetProper = new JSONObject();
        try {
            presetProper.put("#bundle_id",bundleId);
            presetProper.put("#app_version",appVersion);
            presetProper.put("#os", os);
            // #lib repeats the os value.
            presetProper.put("#lib", os);
            presetProper.put("#os_version",osVersion);
            presetProper.put("#system_language",systemLanguage);
            presetProper.put("#manufacturer",manufacturer);
            presetProper.put("#device_brand",deviceBrand);
            presetProper.put("#device_model",deviceModel);
            presetProper.put("#network_type",networkType);
            presetProper.put("#zone_offset",zoneOffset);
            presetProper.put("#screen_width",screenWidth);
            presetProper.put("#screen_height",screenHeight);
            presetProper.put("#carrier",carrier);
            presetProper.put("#device_id",androidId);
            // A null channel field drops its key, since JSONObject.put with a null value removes
            // the mapping.
            presetProper.put("source_channel",sourceChannel);
            presetProper.put("media_source",mediaSource);
            presetProper.put("ad_position",adPosition);
            presetProper.put("zz_is_simulator",isSimulator);
            presetProper.put("zz_device_level",deviceLevel);
            presetProper.put("zz_sub_os",sub_os);
            if (full){
                presetProper.put("zz_app_version_code",appVersionCode);
                presetProper.put("zz_refresh_rate",refreshRate);
                presetProper.put("zz_opengles_version",openGLESVersion);
                presetProper.put("zz_cpu_name",cpuName);
                presetProper.put("zz_cpu_core",cpuCore);
                presetProper.put("cpu_freq",cpuFreq);
                presetProper.put("zz_total_mem",totalMemory);
                presetProper.put("zz_available_mem",availableMemory);
                presetProper.put("zz_total_space",totalSpace);
                presetProper.put("zz_available_space",availableSpace);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return presetProper;
    }
    public void setTimeDiff(long timeDiff) {
        this.timeDiff = timeDiff;
    }

    public JSONObject getSuperProperties() {
        return superProperties;
    }

    public String getDistinctId() {
        return taDistinctId;
    }
    public String getSourceChannel(){return sourceChannel;}
    public String getMediaSource(){return mediaSource;}
    public String getAdPosition(){return adPosition;}

    /**
     * Persists first, then updates the in-memory copy that getMessage reads.
     */
    public void setAccountId(String accountId) {
        SPFStorage.saveValue("AccountId",accountId);
        this.accountId = accountId;
    }

    /**
     * Unlike initParams, this does not pass the values on to AppConfig.
     */
    public void setChannelProperties(JSONObject properties) {
        try {
            if (properties.has("source_channel")){
                sourceChannel = properties.getString("source_channel");
            }
            if (properties.has("media_source")){
                this.mediaSource = properties.getString("media_source");
            }
            if (properties.has("ad_position")){
                this.adPosition = properties.getString("ad_position");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Existing keys keep their values: with super {a:1}, a call with {a:2,b:3} leaves {a:1,b:3}.
     * The first object passed is held by reference, so the caller's later edits to it also show
     * up.
     */
    public void setSuperProperties(JSONObject superProperties) {
        if(this.superProperties == null){
            this.superProperties = superProperties;
        }else {
            this.mergeProperties(this.superProperties,superProperties);
        }
    }

    /**
     * Dropping the reference makes the next setSuperProperties store its argument directly.
     */
    public void clearSuperProperties() {
        this.superProperties = null;
    }

    /**
     * Set to the empty string, not null, so the equals check in getMessage still works and skips
     * #account_id.
     */
    public void  logout() {
        accountId = "";
        SPFStorage.delValue("AccountId");
    }

    /**
     * A null properties becomes an empty object. The profile types user_set, user_set_once and
     * user_add keep the caller's properties as given, and device_set also fills in the full preset
     * set. Any other type is sent as an event named by type, with #type "track".
     */
    public JSONObject getMessage(String type,JSONObject properties){
        if (properties == null){
            properties = new JSONObject();
        }
        JSONObject proper;
        JSONObject dataItem = new JSONObject();
        try {
            switch (type){
                case "user_set":
                case "user_set_once":
                case "user_add":
                case "device_set":
                    dataItem.put("#type",type);
                    if ("device_set".equals(type)) {
                        proper = getPresetProperties(true);
                        // Preset values beat caller values here, because mergeProperties keeps the
                        // keys already in its first argument.
                        properties = mergeProperties(proper,properties);
                    }
                    break;
                default: {
                    if (type.equals("ba_app_device")){
                        // ba_app_device, which BamBooTimer reports, is the one event that carries
                        // the full hardware set.
                        proper = getPresetProperties(true);
                    }else {
                        proper = getPresetProperties();
                    }
                    if (superProperties != null) {
                        // Merging into the fresh preset object leaves superProperties itself
                        // unchanged. Priority runs preset, then super, then event: with preset
                        // media_source "ads", super "x" and event "y", the message keeps "ads".
                        proper = mergeProperties(proper, superProperties);
                    }
                    proper = mergeProperties(proper, properties);
                    properties = proper;
                    dataItem.put("#type","track");
                    dataItem.put("#event_name",type);
                    break;
                }
            }
            if (!accountId.equals("")){
                dataItem.put("#account_id",accountId);
            }
            dataItem.put("#distinct_id",taDistinctId);
            // The timestamp comes from TimeHelper using the offset set through calibrateTime.
            dataItem.put("#time",TimeHelper.getTimeByDiff(timeDiff));
            dataItem.put("#uuid",TimeHelper.makeMessageId());
            dataItem.put("properties",properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dataItem;
    }

    /**
     * Changes and returns superProper, copying in only the keys it lacks; properties is only read.
     */
    private JSONObject mergeProperties(JSONObject superProper,JSONObject properties){
        try {
            Iterator<String> keys = properties.keys();
            while (keys.hasNext()){
                String key = keys.next();
                if(!superProper.has(key)){
                    superProper.put(key,properties.get(key));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return superProper;
    }


    private JSONObject shallowCopy(JSONObject oriProp){
        JSONObject prop = new JSONObject();
        try {
            Iterator<String> keys = oriProp.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                prop.put(key,oriProp.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return prop;
    }
}
