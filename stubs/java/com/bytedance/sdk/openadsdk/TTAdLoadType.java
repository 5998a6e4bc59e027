// Stand-in for the Pangle load type (preload or real-time load).
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    PRELOAD,
    LOAD
}
