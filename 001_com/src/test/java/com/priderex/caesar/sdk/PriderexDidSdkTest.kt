package com.priderex.caesar.sdk

import android.os.Build
import android.provider.Settings
import com.evsavik.support.AppHarness
import com.google.gson.JsonObject
import com.priderex.caesar.sdk.common.ErrorCode
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.routes.PriderexRoutes

/** Issue 15: the SDK's device id comes from the stand-in server, made from the device info the SDK sent. */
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
    fun theSameDeviceGetsTheIdMadeFromItsInfo() {
        val url = didUrl()
        val app = RuntimeEnvironment.getApplication()
        PriderexDidSdk.getInstance().init(app, appId, "k3y-evsavik-0001", url)

        val (ok, first) = generate("session-1")
        assertTrue(first.toString(), ok)
        assertEquals(ErrorCode.STATU_SUCCEED, first.status)
        val did = JSONObject(first.message)
        // The id is the one made from this device's own fields as the SDK collected them.
        val fields = JsonObject()
        fields.addProperty("android_id", Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID))
        listOf("brand" to Build.BRAND, "manufacturer" to Build.MANUFACTURER, "device" to Build.DEVICE,
            "product" to Build.PRODUCT, "board" to Build.BOARD, "hardware" to Build.HARDWARE,
            "fingerprint" to Build.FINGERPRINT).forEach { (k, v) -> fields.addProperty(k, v) }
        assertEquals(PriderexRoutes.deviceIdOf(fields), did.getString("deviceId"))

        val (okAgain, second) = generate("session-2")
        assertTrue(second.toString(), okAgain)
        assertEquals(did.getString("deviceId"), JSONObject(second.message).getString("deviceId"))
        assertEquals(did.getString("uuid"), JSONObject(second.message).getString("uuid"))
        assertEquals(1, AppHarness.server.store.table("didDevices").size())
    }

    @Test
    fun aWrongAppKeyIsRefused() {
        val url = didUrl()
        PriderexDidSdk.getInstance().init(RuntimeEnvironment.getApplication(), appId, "not-the-key", url)

        val (ok, reply) = generate("session-1")
        assertFalse(ok)
        assertEquals(ErrorCode.STATU_AUTH_FAILURE, reply.status)
        assertEquals(0, AppHarness.server.store.table("didDevices").size())
    }
}
