package com.selteto.common.channel;

import android.content.Context;

import com.leon.channel.reader.ChannelReader;

import java.io.File;

/**
 * Channel written into the installed APK's signature block ("x_media_position"), as the app's
 * AppUtil reads it.
 */
public class ChannelReaderUtil {

    /**
     * null when the APK carries no channel or cannot be read.
     */
    public static String getChannel(Context context) {
        try {
            return ChannelReader.getChannelByV2(new File(context.getApplicationInfo().sourceDir));
        } catch (Exception e) {
            return null;
        }
    }
}
