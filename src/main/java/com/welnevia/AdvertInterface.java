/*
 * Sdk calls into this contract: init from application creation, acceptAgreement once the user
 * agrees (with a listener that ignores the result), and taEvent, taLogin and taLogout are
 * forwarded unchanged.
 */
package com.welnevia;

import android.app.Activity;
import android.content.Context;

import com.welnevia.listener.AdvertListener;
import com.welnevia.listener.FCMNotificationListener;
import com.welnevia.listener.WelneViaListener;
import com.welnevia.model.BBPresetProperties;

import org.json.JSONObject;

/**
 * Attribution, analytics and push behind the SDK (implemented by advert.Advert).
 */
public interface AdvertInterface {
    void init(Context context);

    void setFCMNotificationListener(FCMNotificationListener fcmNotificationListener);

    /**
     * Results return through listener, whose onError defaults to doing nothing.
     */
    void acceptAgreement(Activity activity, WelneViaListener<Void> listener);

    void onReferrer(AdvertListener referrerListener);

    void getAdvertId(Context context, AdvertListener referrerListener);

    BBPresetProperties getBBPresetProperties();

    void setChannelProperties(JSONObject channelProps);

    void setSuperProperties(JSONObject properties);

    void taCalibrateTime(long serverTime);

    void taLogin(String distinctId);

    void taLogout();

    void taUserAdd(JSONObject properties);

    void taUserSet(JSONObject properties);

    void taDeviceSet(JSONObject properties);

    /**
     * Takes several keys at once, or none, in which case key is an empty array.
     */
    void taUserUnSet(String... key);

    void taUserDelete();

    void taUserSetOnce(JSONObject properties);

    void taEvent(String eventName, JSONObject eventProperties);

    void timeEvent(String eventName);
}
