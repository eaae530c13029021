package com.evsavik.support
import org.junit.Test
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
@RunWith(RobolectricTestRunner::class)
class HarnessSmokeTest {
    @Test fun runs() {
        val s = AppHarness.reset()
        val url = java.net.URL(System.getProperty("evsavik.baseUrl") + "app/generateDeviceNo.htm").readText()
        println(url + " " + RuntimeEnvironment.getApplication().javaClass)
        assertEquals(1, s.store.table("devices").size())
    }
}
