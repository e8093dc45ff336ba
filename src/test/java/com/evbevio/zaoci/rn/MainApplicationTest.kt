/*
 * Each test begins with RnHost.start, which clears the modules' and SDKs' singletons and runs
 * onCreate again, so state from one test does not leak into the next. The tests then drive single
 * module methods through RnHost.call. They check the result against the registered module names,
 * the LifecycleRegistry snapshot, Bugly's user data and reports, the events SolarEngineManager
 * records and the values ShiplyRemoteConfig reads. The Shiply test points AppEnvironment at a
 * locally started BackendServer before the host starts.
 */
package com.evbevio.zaoci.rn

import android.content.Context
import app.media2.AppEnvironment
import backend.BackendServer
import com.evbevio.zaoci.MainApplication
import com.evbevio.zaoci.bridge.LifecycleRegistry
import com.evbevio.zaoci.consent.ConsentDeferredInitializer
import com.evbevio.zaoci.rn.RnHost.call
import com.reyun.solar.engine.SolarEngineManager
import com.reyun.solar.engine.infos.SECustomEventModel
import com.reyun.solar.engine.infos.SELoginEventModel
import com.tencent.bugly.library.Bugly
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** MainApplication's host and the modules whose work is one call: lifecycle reports, Bugly, SolarEngine, Shiply. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class MainApplicationTest {
    @Test
    fun hostRegistersEveryPackagesModule() {
        val host = RnHost.start()
        assertEquals(
            setOf("AliNumberAuth", "ComplianceGateModule", "NativeAnalytics", "QQShare", "WeChatShare", "RnLifecycle", "Bugly",
                "SolarEngineModule", "ShiplyRemoteConfig", "ForceUpdate"),
            host.moduleNames,
        )
        // The application hands out the one host it made.
        assertTrue(RnHost.app.reactHost === host)
    }

    @Test
    fun lifecycleReportsMakeTheSnapshotReadyForDeepLinks() {
        val host = RnHost.start()
        host.call("RnLifecycle", "reportRuntimeState", "READY")
        host.call("RnLifecycle", "reportConsent", "granted")
        host.call("RnLifecycle", "reportToken", "VALID", "u1", true)
        // Runtime state, consent and token have been reported here, but no router yet, so the
        // snapshot is not ready for deep links.
        assertFalse(LifecycleRegistry.isReadyForDeepLink(LifecycleRegistry.current()))
        // Only string entries are kept in the router stack: ["home", 1, "feed"] is stored as
        // ["home", "feed"]. The token state sent as "VALID" is read back as "valid".
        host.call("RnLifecycle", "reportRouter", "/home", listOf("home", 1, "feed"), null)
        val state = LifecycleRegistry.current()
        assertEquals(listOf("home", "feed"), state.routerStack)
        assertEquals("valid", state.tokenState)
        assertTrue(LifecycleRegistry.isReadyForDeepLink(state))
        // Reporting "paused" sets the runtime state to "booting" rather than keeping the earlier
        // "READY".
        host.call("RnLifecycle", "reportRuntimeState", "paused")
        assertEquals("booting", LifecycleRegistry.current().rnRuntimeState)
    }

    @Test
    fun buglyKeepsUserDataAndReports() {
        val host = RnHost.start()
        host.call("Bugly", "initIfNeeded")
        host.call("Bugly", "setUserId", "u1")
        host.call("Bugly", "setUserValue", "plan", "free")
        host.call("Bugly", "postException", "boom", "at x.y(z)")
        // Copying into a HashMap lets the user data be compared as a plain map. The single report
        // starts with "100", then the message, then the stack text.
        assertEquals(mapOf("userId" to "u1", "plan" to "free"), HashMap(Bugly.userData))
        assertEquals(listOf("100", "boom", "at x.y(z)"), Bugly.reports.single().take(3))
        val id = host.call("Bugly", "getUniqueId")!!
        assertTrue(id.isSettled && !id.isRejected)
    }

    @Test
    fun solarEngineTracksOnlyOnceStartedAndWithValidNames() {
        val host = RnHost.start()
        // Consent has not been given yet, so the SDK has not started and tracking rejects.
        assertEquals("SDK_NOT_INITIALIZED", host.call("SolarEngineModule", "trackAppLogin", "phone")!!.code)
        // Consent runs the SDK's start (MainApplication's solar-engine:init task).
        host.call("ComplianceGateModule", "onConsentGranted", null)
        assertTrue(ConsentDeferredInitializer.hasExecuted("solar-engine:init"))
        assertEquals(true, host.call("SolarEngineModule", "trackAppLogin", "phone")!!.value)
        // An event name that starts with a digit is rejected with INVALID_EVENT_NAME and records
        // nothing.
        assertEquals("INVALID_EVENT_NAME", host.call("SolarEngineModule", "trackCustomEvent", "9lives", null, null)!!.code)
        // The name " Video.Play " is trimmed and lowercased to "video.play". Property keys are
        // lowercased ("Count" becomes "count"), "bad-key" is dropped, and the null inside tags is
        // removed. The result is {"count":3,"ratio":0.5,"tags":["a",2]}. Because the rejected
        // calls recorded nothing, the login event is at index 0 and this event at index 1.
        assertEquals(true, host.call("SolarEngineModule", "trackCustomEvent", " Video.Play ", null,
            mapOf("Count" to 3, "ratio" to 0.5, "bad-key" to 1, "tags" to listOf("a", null, 2)))!!.value)
        val events = SolarEngineManager.getInstance().events
        assertEquals("phone", (events[0] as SELoginEventModel).loginType)
        val custom = events[1] as SECustomEventModel
        assertEquals("video.play", custom.customEventName)
        assertNull(custom.preProperties)
        assertEquals("""{"count":3,"ratio":0.5,"tags":["a",2]}""", custom.customProperties.toString())
    }

    @Test
    fun shiplyReadsTheServersValues() {
        // AppEnvironment must be set up before RnHost.start: its preferences, its initialized flag
        // and a switch to the server started here. The remoteConfig rows are filled in before the
        // refresh reads them.
        AppEnvironment.prefs = RnHost.app.getSharedPreferences("app_environment_prefs", Context.MODE_PRIVATE)
        AppEnvironment.initialized = true
        AppEnvironment.switchTo("local", BackendServer.start())
        BackendServer.table("remoteConfig")["rn_new_home"] = JsonPrimitive("true")
        BackendServer.table("remoteConfig")["rn_title"] = JsonPrimitive("你好")
        val host = RnHost.start()
        // refresh resolves true once the server's values are read. The stored string "true" then
        // comes back from getBoolean as the boolean true.
        assertEquals(true, host.call("ShiplyRemoteConfig", "refresh")!!.value)
        assertEquals(true, host.call("ShiplyRemoteConfig", "getBoolean", "rn_new_home", false)!!.value)
        assertEquals("你好", host.call("ShiplyRemoteConfig", "getString", "rn_title", "d")!!.value)
        // A key the server lacks returns the caller's default, and a null default comes back as
        // null.
        assertEquals("d", host.call("ShiplyRemoteConfig", "getString", "rn_missing", "d")!!.value)
        assertEquals(null, host.call("ShiplyRemoteConfig", "getString", "rn_missing", null)!!.value)
    }

}
