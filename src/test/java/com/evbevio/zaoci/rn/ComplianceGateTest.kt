/*
 * Exercises ComplianceGateModule through RnHost. Before a grant, getConsentState reports required
 * and none of the deferred tasks has run. onConsentGranted runs each of them and stores the map it
 * was given, which getConsentState returns with status granted. JPush starts are counted as
 * broadcasts recorded on the application shadow, so the count adds up across every call and every
 * RnHost.start within a test. That is also how a later start that finds the stored consent is
 * shown to run the tasks again.
 */
package com.evbevio.zaoci.rn

import cn.jpush.android.api.JPushInterface
import com.evbevio.zaoci.MainApplication
import com.evbevio.zaoci.consent.ConsentDeferredInitializer
import com.evbevio.zaoci.consent.DeviceIdGuard
import com.evbevio.zaoci.rn.RnHost.call
import com.evbevio.zaoci.solarengine.SolarEngineModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The consent gate: MainApplication's POST_CONSENT tasks run once, and only once consent is granted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ComplianceGateTest {
    /**
     * Keys checked through ConsentDeferredInitializer.hasExecuted; each must be reported executed
     * after a grant.
     */
    private val tasks = listOf("jpush:init", "analytics:pre-init", "solar-engine:init", "bugly:init", "shiply:remote-config:init")

    /** JPush's start (the jpush:init task) announces the install's registration each time it runs. */
    private fun jpushStarts() = shadowOf(RnHost.app).broadcastIntents.count { it.action == JPushInterface.ACTION }

    @Test
    fun consentGrantedRunsEachTaskOnce() {
        val host = RnHost.start()
        assertEquals(mapOf("status" to "required"), host.call("ComplianceGateModule", "getConsentState")!!.value)
        assertTrue(tasks.none { ConsentDeferredInitializer.hasExecuted(it) })
        assertEquals(0, jpushStarts())
        assertFalse(DeviceIdGuard.isConsentGranted)

        // grantedAt is passed as a Double, and the state map later returns it in that same form.
        host.call("ComplianceGateModule", "onConsentGranted", mapOf("grantedAt" to 1700000000123.0, "source" to "dialog"))
        assertTrue(tasks.all { ConsentDeferredInitializer.hasExecuted(it) })
        assertTrue(SolarEngineModule.isSDKStarted)
        assertEquals(1, jpushStarts())
        assertTrue(DeviceIdGuard.isConsentGranted)
        assertEquals(
            mapOf("status" to "granted", "grantedAt" to 1700000000123.0, "source" to "dialog"),
            host.call("ComplianceGateModule", "getConsentState")!!.value,
        )

        // A repeated grant, even with no map, leaves the count at 1: a task that has executed does
        // not run again.
        host.call("ComplianceGateModule", "onConsentGranted", null)
        assertEquals(1, jpushStarts())
    }

    @Test
    fun markRequiredLetsTheTasksRunAgainAfterTheNextGrant() {
        val host = RnHost.start()
        host.call("ComplianceGateModule", "onConsentGranted", null)
        // markRequired clears both the status and the executed flags, which is why the next grant
        // broadcasts a second JPush start.
        host.call("ComplianceGateModule", "markRequired")
        assertEquals(mapOf("status" to "required"), host.call("ComplianceGateModule", "getConsentState")!!.value)
        assertFalse(ConsentDeferredInitializer.hasExecuted("jpush:init"))
        host.call("ComplianceGateModule", "onConsentGranted", null)
        assertEquals(2, jpushStarts())
    }

    @Test
    fun aStartAfterConsentRunsTheTasksWithoutAskingAgain() {
        RnHost.start().call("ComplianceGateModule", "onConsentGranted", mapOf("version" to "2"))
        // The next process reads the stored consent and runs the tasks at its start.
        val host = RnHost.start()
        assertTrue(tasks.all { ConsentDeferredInitializer.hasExecuted(it) })
        // Two starts: one from the grant in the first host and one from the second start, which
        // runs the tasks from the stored consent.
        assertEquals(2, jpushStarts())
        val state = host.call("ComplianceGateModule", "getConsentState")!!.value as Map<*, *>
        assertEquals("granted", state["status"])
        // Fields of the grant map, such as version, come back in the stored state.
        assertEquals("2", state["version"])
    }
}
