package com.evsavik.ui.vipvideo.utils

import android.content.Context
import android.os.Vibrator

/**
 * Vibrates with a pattern while an incoming call rings; [virateCancle] stops it.
 */
object VibrateUtil {

    /** repeat is the pattern index to loop from, -1 for once. */
    @JvmStatic
    fun vibrate(context: Context, pattern: LongArray, repeat: Int) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        vibrator?.vibrate(pattern, repeat)
    }

    @JvmStatic
    fun virateCancle(context: Context) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        vibrator?.cancel()
    }
}
