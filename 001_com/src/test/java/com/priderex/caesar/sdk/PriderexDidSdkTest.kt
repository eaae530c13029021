package com.priderex.caesar.sdk

import android.content.Intent
import android.net.ConnectivityManager
import com.evsavik.support.AppHarness
import com.priderex.caesar.sdk.common.ErrorCode
import com.priderex.caesar.sdk.common.PriderexDidController
import com.priderex.caesar.sdk.dload.PriderexDloadController
import com.priderex.caesar.sdk.dload.PriderexSdkInter
import com.priderex.caesar.sdk.stat.PriderexDBManager
import com.priderex.caesar.sdk.stat.PriderexStatController
import com.priderex.caesar.sdk.util.StringUtil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket

/** The device-fingerprint SDK's device id, as its callback hands it back from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PriderexDidSdkTest {
    private val appId = "evsavik-app"

    /** The stand-in server's address for the SDK (its routes live under "did"). */
    private fun didUrl(): String {
        AppHarness.reset()
        return System.getProperty("evsavik.baseUrl") + "did"
    }

    /** Calls generateDeviceId and waits for its callback; returns (succeeded, message). */
    private fun generate(sessionId: String): Pair<Boolean, PriderexDidMessage> {
        var result: Pair<Boolean, PriderexDidMessage>? = null
        PriderexDidSdk.getInstance().generateDeviceId(sessionId, object : PriderexDidCallback {
            override fun actionSucceed(message: PriderexDidMessage) { result = true to message }
            override fun actionFailed(message: PriderexDidMessage) { result = false to message }
        })
        AppHarness.waitUntil { result != null }
        return result!!
    }

    @Test
    fun theSameDeviceGetsTheSameId() {
        val url = didUrl()
        val app = RuntimeEnvironment.getApplication()
        PriderexDidSdk.getInstance().init(app, appId, "k3y-evsavik-0001", url)

        val (ok, first) = generate("session-1")
        assertTrue(first.toString(), ok)
        assertEquals(ErrorCode.STATU_SUCCEED, first.status)
        val did = JSONObject(first.message)

        // Asked again, the same device gets the same id.
        val (okAgain, second) = generate("session-2")
        assertTrue(second.toString(), okAgain)
        assertEquals(did.getString("deviceId"), JSONObject(second.message).getString("deviceId"))
        assertEquals(did.getString("uuid"), JSONObject(second.message).getString("uuid"))
    }

    @Test
    fun aSyncRequestResentWhenTheNetworkIsBackIsSavedForTheSyncVersion() {
        val url = didUrl()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE") // the SDK saves only with it
        PriderexDidSdk.getInstance().init(app, appId, "k3y-evsavik-0001", url)
        val sdk = PriderexDloadController.getInstance(app).priderexSdkInterInstance
        PriderexDidController.getInstance().unregisterReceiver() // an earlier test's, on its own app
        var ok = false
        var hungFailed = false
        // The network is down: the sync request hangs on an address that never answers.
        ServerSocket(0).use { down ->
            val context = PriderexBaseContext(app)
            context.appId = appId
            context.appKey = "k3y-evsavik-0001"
            context.didServerUrl = "http://127.0.0.1:${down.localPort}/did"
            sdk.getDeviceId(context, object : PriderexDidCallback {
                override fun actionSucceed(message: PriderexDidMessage) { ok = true }
                override fun actionFailed(message: PriderexDidMessage) { hungFailed = true }
            })
            // It comes back: the request is resent and its reply arrives.
            PriderexDidController.HOST_URL = url
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            AppHarness.waitUntil { ok }
        }
        AppHarness.waitUntil { hungFailed } // the hung request ends too, before the next test
        assertTrue(sdk.deviceId.isNotEmpty())
        assertEquals(sdk.deviceId, StringUtil.getDeviceId(app, PriderexSdkInter.SYNCVERSION))
    }

    @Test
    fun aWrongAppKeyIsRefused() {
        val url = didUrl()
        PriderexDidSdk.getInstance().init(RuntimeEnvironment.getApplication(), appId, "not-the-key", url)

        val (ok, reply) = generate("session-1")
        assertFalse(ok)
        assertEquals(ErrorCode.STATU_AUTH_FAILURE, reply.status)
    }

    @Test
    fun aTimedEventWithANullParameterIsRecorded() {
        val app = RuntimeEnvironment.getApplication()
        val stat = PriderexStatController.getInstance(app)
        val params = hashMapOf<String, String?>("page" to "home", "ref" to null)

        stat.trackCustomEventBegin("timed-null-param", params)
        stat.trackCustomEventEnd("timed-null-param", params)

        AppHarness.waitUntil {
            PriderexDBManager.getInstance(app).queryAllDatas().any { it.statName == "timed-null-param" && it.statType == 4 }
        }
    }
}
