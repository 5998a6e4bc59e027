/*
 * Callback fired when an advert finishes playing, carrying one extra string.
 */
package com.welnevia.listener;

public interface AdvertListener {

    /**
     * 广告播放完成回调
     */
    void onComplete(String extra);
}
