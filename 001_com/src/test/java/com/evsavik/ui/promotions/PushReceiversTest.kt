package com.evsavik.ui.promotions

import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import com.evsavik.support.AppHarness
import com.evsavik.support.Home
import com.tencent.mmkv.MMKV
import evsavik.com.framework.network.OkHttpClientHelper
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Push and receivers: the push registration id the app's requests then carry, and the headset receiver. */
@RunWith(RobolectricTestRunner::class)
class PushReceiversTest {
    @Test
    fun registrationIdFromThePushSdkGoesOutWithEveryRequest() {
        AppHarness.reset()
        AppHarness.signIn("1")
        Home.open()
        // the app started the push SDK, whose registration reached the app's receiver
        val id = MMKV.defaultMMKV().decodeString("jpushId").orEmpty()
        assertTrue(id.isNotEmpty())

        // a request through the app's own client, as it leaves for the server
        var sent: Request? = null
        val client = OkHttpClientHelper().build().newBuilder()
            .addNetworkInterceptor { chain -> sent = chain.request(); chain.proceed(chain.request()) }.build()
        val reply = client.newCall(Request.Builder().url(System.getProperty("evsavik.baseUrl") + "signUp/mySignUp.htm")
            .post(okhttp3.FormBody.Builder().add("pageNo", "1").add("pageSize", "20").build()).build()).execute()
        assertTrue(reply.body()!!.string().contains("\"code\":0"))
        assertEquals(id, sent!!.header("jpushId"))
        assertEquals("TK-1", sent!!.header("TOKEN"))
    }

    @Test
    fun headsetPlugMovesTheSoundBetweenSpeakerAndEarpiece() {
        AppHarness.reset()
        val home = Home.open()
        val audio = home.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        fun send(i: Intent) { home.sendBroadcast(i); AppHarness.settle(50) }

        send(Intent(AudioManager.ACTION_HEADSET_PLUG).putExtra("state", 1))
        assertFalse(audio.isSpeakerphoneOn)
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.mode)
        send(Intent(AudioManager.ACTION_HEADSET_PLUG).putExtra("state", 0))
        assertTrue(audio.isSpeakerphoneOn)

        send(Intent(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED).putExtra(BluetoothHeadset.EXTRA_STATE, BluetoothProfile.STATE_CONNECTED))
        assertTrue(audio.isBluetoothScoOn)
        assertFalse(audio.isSpeakerphoneOn)
        send(Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        assertFalse(audio.isBluetoothScoOn)
        assertTrue(audio.isSpeakerphoneOn)
    }
}
