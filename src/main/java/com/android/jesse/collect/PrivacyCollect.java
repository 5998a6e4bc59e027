/*
 * Holds two static entry points whose bodies are empty, so calls do nothing.
 */
package com.android.jesse.collect;

import android.content.Context;

public class PrivacyCollect {
    public static void appendData(String key,String value){
    }
    public static void stopCollect(Context ctx){}
}
