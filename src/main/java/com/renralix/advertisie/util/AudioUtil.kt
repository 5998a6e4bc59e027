package com.renralix.advertisie.util

import android.content.Context
import android.media.AudioManager

object AudioUtil {

    fun pauseMusic(context: Context) {
        // 获取 AudioManager
        val am = context.getSystemService(Context.AUDIO_SERVICE)
        // Requesting permanent focus on the music stream makes other players that honour focus
        // pause; the listener only logs changes.
        if (am is AudioManager) {
            // 申请焦点
            am.requestAudioFocus(
                { focusChange -> ZZL.d("focusChange:$focusChange") },
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )

        }

    }

    fun restoreMuisc() {

    }
}
