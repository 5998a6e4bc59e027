package com.welnevia.advert;

import android.content.Context;

import com.selteto.common.helper.JSONHelper;

/**
 * Attribution provider; its init result arrives through AttributionInitCallback.
 */
public interface BambooAttribution {
  void onInit(Context context, AttributionInitCallback callback);
  void sendEvent(String event, JSONHelper userInfo);
}
