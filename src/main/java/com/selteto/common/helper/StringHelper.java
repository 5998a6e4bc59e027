/*
 * Adds a null-or-empty string check to the helpers inherited from Helper.
 */
package com.selteto.common.helper;

import android.text.TextUtils;

import com.renralix.gamesdk.common.Helper;

/**
 * stringToMD5 and isPhoneNumber come from com.renralix.gamesdk.common.Helper.
 */
public class StringHelper extends Helper {

    /**
     * TextUtils.isEmpty treats null and empty alike, so both give false.
     */
    public static boolean notEmpty(String str) {
        return !TextUtils.isEmpty(str);
    }
}
