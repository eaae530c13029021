package com.evsavik.utils

import android.content.Context
import android.media.AudioManager

/**
 * 通话音频输出切换：扬声器、听筒、蓝牙耳机
 */
class AudioUtils {

    private fun audioManager(context: Context?): AudioManager? =
        context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager?

    /** 外放 */
    fun changeToSpeaker(context: Context?) {
        val am = audioManager(context) ?: return
        am.mode = AudioManager.MODE_IN_COMMUNICATION
        am.stopBluetoothSco()
        am.isBluetoothScoOn = false
        am.isSpeakerphoneOn = true
    }

    /** 听筒（有线耳机插入时声音随之走耳机） */
    fun changeToReceiver(context: Context?) {
        val am = audioManager(context) ?: return
        am.mode = AudioManager.MODE_IN_COMMUNICATION
        am.stopBluetoothSco()
        am.isBluetoothScoOn = false
        am.isSpeakerphoneOn = false
    }

    /** 蓝牙耳机 */
    fun changeToHeadset(context: Context?) {
        val am = audioManager(context) ?: return
        am.mode = AudioManager.MODE_IN_COMMUNICATION
        am.isSpeakerphoneOn = false
        am.startBluetoothSco()
        am.isBluetoothScoOn = true
    }
}
