package com.evsavik.ui.vipvideo.utils

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

/**
 * Makes a view blink (the answer button while a call is ringing) until [stopFlick] is called.
 */
class FlashHelper private constructor() {

    fun startFlick(view: View?) {
        if (view == null) return
        val animation = AlphaAnimation(1f, 0.2f)
        animation.duration = 500
        animation.repeatCount = Animation.INFINITE
        animation.repeatMode = Animation.REVERSE
        view.startAnimation(animation)
    }

    fun stopFlick(view: View?) {
        if (view == null) return
        view.clearAnimation()
    }

    companion object {
        private val instance = FlashHelper()

        @JvmStatic
        fun getInstance(): FlashHelper = instance
    }
}
