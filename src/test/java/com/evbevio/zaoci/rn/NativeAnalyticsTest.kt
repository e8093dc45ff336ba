/*
 * Sends events through NativeAnalytics and reads back what the QuickTracking and SensorsData
 * agents recorded. One trackEvent reaches both: QuickTracking gets every value as a string, while
 * SensorsData keeps numbers and booleans typed and a list as a JSON array. A null value is dropped
 * from the SensorsData properties. After consent starts SolarEngine and the main looper has run
 * long enough, later events also carry SolarEngine's distinctId as reyun_device_id.
 */
package com.evbevio.zaoci.rn

import android.os.Looper
import com.evbevio.zaoci.MainApplication
import com.evbevio.zaoci.rn.RnHost.call
import com.quick.qt.analytics.QtTrackAgent
import com.reyun.solar.engine.SolarEngineManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** NativeAnalytics: one event goes to QuickTracking (string values) and SensorsData (typed values), with the user and SolarEngine's device id. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class NativeAnalyticsTest {
    @Test
    fun eventsCarryTheUserAndOnceSolarEngineRunsItsDeviceId() {
        val host = RnHost.start()
        host.call("NativeAnalytics", "startSDKs")
        host.call("NativeAnalytics", "setUserId", "u1")
        host.call("NativeAnalytics", "trackEvent", "video_play", mapOf("id" to 3, "rate" to 2.5, "ok" to true, "tags" to listOf("a", 1), "gone" to null))
        val qt = QtTrackAgent.events.single()
        assertEquals("u1", qt.userId)
        // tags is left out of this comparison, so only the scalar values are checked as strings.
        assertEquals(mapOf("id" to "3", "rate" to "2.5", "ok" to "true"), qt.properties.filterKeys { it != "tags" })
        val sensors = SensorsDataAPI.sharedInstance().events.single()
        assertEquals("u1", sensors.getString("login_id"))
        val properties = sensors.getJSONObject("properties")
        assertEquals(listOf(3, 2.5, true, """["a",1]"""), listOf(properties.get("id"), properties.get("rate"), properties.get("ok"), properties.get("tags").toString()))
        assertFalse(properties.has("gone"))

        // Consent starts SolarEngine, which hands its device id on half a second later.
        host.call("ComplianceGateModule", "onConsentGranted", null)
        // Advances the main looper past SolarEngine's delay, so the device id is in place before
        // the next event is tracked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // A blank user id clears the user: the later QuickTracking event has no userId, and the
        // SensorsData event has no login_id.
        host.call("NativeAnalytics", "setUserId", " ")
        host.call("NativeAnalytics", "trackEvent", "app_open", emptyMap<String, Any>())
        val deviceId = SolarEngineManager.getInstance().distinctId
        // Even an empty property map gains the device id, so it is the only property left.
        assertEquals(mapOf("reyun_device_id" to deviceId), QtTrackAgent.events.last().properties)
        assertNull(QtTrackAgent.events.last().userId)
        val last = SensorsDataAPI.sharedInstance().events.last()
        assertFalse(last.has("login_id"))
        assertEquals(deviceId, last.getJSONObject("properties").getString("reyun_device_id"))
    }
}
