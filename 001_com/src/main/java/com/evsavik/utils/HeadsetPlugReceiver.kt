/*
 * Switches audio output through AudioUtils when a wired headset is plugged or unplugged, when a
 * Bluetooth headset's connection changes, and when audio is about to become noisy. onReceive
 * stores the AudioManager that updateBluetoothIndication checks. The Bluetooth path uses
 * AppManager.currentActivity() as its context.
 */
package com.evsavik.utils

import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.util.Log

import evsavik.com.framework.base.AppManager

class HeadsetPlugReceiver : BroadcastReceiver() {
    private var audioManager: AudioManager? = null
    private val TAG: String = "HeadsetPlugReceiver"
    override fun onReceive(context: Context, intent: Intent) {
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val action = intent.action

        if (Intent.ACTION_HEADSET_PLUG == action) {
            // The state extra is 0 for unplugged (speaker) and 1 for plugged (receiver). A missing
            // extra reads as 0, and any other value changes nothing.
            when (intent.getIntExtra("state", 0)) {
                0 -> {
                    // 耳机拔出
                    AudioUtils().changeToSpeaker(context)
                }
                1 -> {
                    // 耳机插入
                    AudioUtils().changeToReceiver(context)
                }
            }
        } else if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED == action) {
            // Any state other than STATE_CONNECTED, including a missing extra read as 0, switches
            // to the speaker.
            updateBluetoothIndication(
                intent.getIntExtra(
                    BluetoothHeadset.EXTRA_STATE,
                    0
                )
            )
        } else if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == action) {
            AudioUtils().changeToSpeaker(context)
        }
    }

    fun updateBluetoothIndication(bluetoothHeadsetState: Int) {
        if (bluetoothHeadsetState == BluetoothProfile.STATE_CONNECTED) {
            Log.i(TAG, "BluetoothProfile.STATE_CONNECTED")
            // audioManager is set only in onReceive, so a direct call made before any broadcast
            // returns without switching.
            if (audioManager == null) return
            AudioUtils().changeToHeadset(AppManager.currentActivity())// 连接蓝牙耳机
        } else {
            if (audioManager == null) return
            AudioUtils().changeToSpeaker(AppManager.currentActivity()) // 使用扬声器播放
        }
    }
}
