/*
 * Holds a source channel and an ad position, both set in the constructor and only read back
 * through two getters.
 */
package com.mibelix.analytics.model;

public class ChannelInfo {

    private String source_channel;
    private String ad_position;

    public ChannelInfo(String source_channel, String ad_position) {
        this.source_channel = source_channel;
        this.ad_position = ad_position;
    }

    public String getSourceChannel() {
        return this.source_channel;
    }

    public String getAdPosition() {
        return this.ad_position;
    }
}
