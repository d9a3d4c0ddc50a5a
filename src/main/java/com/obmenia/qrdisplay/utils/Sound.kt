/*
 * Silences the device's media sound while a payment window is shown and puts the level back
 * afterwards.
 */
package com.obmenia.qrdisplay.utils

import android.content.Context
import android.media.AudioManager

object Sound {

    /** Sets the volume to zero and returns the level it had, for unMute. */
    fun mute(context: Context): Int {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val level = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
        return level
    }

    fun unMute(context: Context, level: Int) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, level, 0)
    }
}
