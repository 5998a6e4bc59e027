package com.welnevia.advert;

/**
 * onInit reports through exactly one of these two methods.
 */
public interface AttributionInitCallback {

    void initDone(String deviceID, String partnerToken);

    void initFail(int errorCode);
}
