package app.analytics

import app.analytics2.SolarAnalytics
import app.compose.core.NavigationHelper
import backend.BackendServer
import com.bytedance.ads.convert.BDConvert
import com.evbevio.zaoci.HostApplication
import com.evbevio.zaoci.Screen
import com.reyun.solar.engine.SolarEngineManager
import com.reyun.solar.engine.infos.SELoginEventModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Analytics from the program's start: before consent no SDK is started and nothing is queued (the
 * first activity's session start included); agreeing starts them and sends OceanEngine's launch
 * event; a phone login reaches SolarEngine as a login event; going to the background ends the
 * session in OceanEngine's tracker.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, instrumentedPackages = ["com.evbevio.zaoci.analyticstest"])
class AnalyticsTest {
    @After
    fun tearDown() = BackendServer.stop()

    @Test
    fun sdksHearOfTheUserOnlyAfterConsent() {
        BackendServer.table("userByPhone")["13900000000"] = JsonPrimitive("user-9")
        val controller = Screen.launch()
        val activity = controller.get()
        assertTrue(Screen.waitFor { "同意" in Screen.texts(activity) })
        assertFalse(AnalyticsService.sdkReady)
        assertFalse(SolarAnalytics.isInitialized)
        assertNull(SensorsDataAPI.sharedInstance())
        assertTrue(BDConvert.events.isEmpty())
        assertTrue(SolarEngineManager.getInstance().events.isEmpty())

        assertTrue(Screen.tap(activity, "同意"))
        assertTrue(Screen.waitFor { BDConvert.events.any { it.optString("event") == "launch" } })
        assertTrue(Screen.waitFor { SensorsDataAPI.sharedInstance() != null && SolarAnalytics.isInitialized })
        // Agreeing rebuilds the graph around main; the login opens on the rebuilt one.
        assertTrue(Screen.waitFor { Screen.route() == "main" && NavigationHelper.currentNavController()?.graph?.startDestinationRoute == "main" })
        Screen.settle(500)

        assertTrue(Screen.verifyCodeLogin(activity, "13900000000"))
        assertTrue(Screen.waitFor { SolarEngineManager.getInstance().events.isNotEmpty() })
        assertEquals("phone", (SolarEngineManager.getInstance().events.single() as SELoginEventModel).loginType)

        controller.pause().stop()
        val session = BDConvert.events.filter { it.optString("event") == "session" }
        assertEquals(listOf(1), session.map { it.getInt("type") })
    }
}
