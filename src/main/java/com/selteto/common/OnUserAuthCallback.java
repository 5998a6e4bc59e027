package com.selteto.common;

/**
 * Named by the channel contracts (SdkInterface, ChannelInterface); no member of it is called.
 */
public interface OnUserAuthCallback {
}
