package com.welnevia.listener;

/**
 * Receives the push token once push registration has one.
 */
public interface FCMNotificationListener {

    void onFcmToken(String token);
}
