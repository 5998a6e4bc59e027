/*
 * Requests long-term audio focus on the music stream and keeps the AudioManager, so restoreMuisc
 * can give up that focus with the same listener and then clear the stored reference.
 */
package com.renralix.advertisie.util

import android.content.Context
import android.media.AudioManager

object AudioUtil {

    private var focusManager: AudioManager? = null

    private val focusListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        ZZL.d("focusChange:$focusChange")
    }

    fun pauseMusic(context: Context) {
        // 获取 AudioManager
        val am = context.getSystemService(Context.AUDIO_SERVICE)
        if (am is AudioManager) {
            // 申请焦点
            focusManager = am
            am.requestAudioFocus(
                focusListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )

        }

    }

    fun restoreMuisc() {
        // Does nothing when pauseMusic has not stored a manager.
        focusManager?.abandonAudioFocus(focusListener)
        focusManager = null
    }
}
