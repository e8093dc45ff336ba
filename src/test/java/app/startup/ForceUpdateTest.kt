package app.startup

import backend.BackendServer
import com.evbevio.zaoci.HostApplication
import com.evbevio.zaoci.MainActivity
import com.evbevio.zaoci.Screen
import app.compose.core.NavigationHelper
import app.privacy.PrivacyAgreementManager
import garlaria.core.GarlaRiaSetting
import garlaria.core.SettingBuilder
import garlaria.core.StartUpReporter
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import org.robolectric.android.controller.ActivityController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/**
 * The force update from a start after consent: the remote config the backend stand-in serves
 * holds android_require_update; when it is true the home opens main/force_update (立即更新) and
 * back stays there, when it is false the home stays. A check that finds the update while no
 * navigation is held yet leaves it to the next check. A start-up report that passes its sampling is sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, instrumentedPackages = ["com.evbevio.zaoci.forceupdatetest"])
class ForceUpdateTest {

    /** A start after consent was given (the home is the start route) with the config holding [requireUpdate]. */
    private fun startWith(requireUpdate: String): ActivityController<MainActivity> {
        BackendServer.table("remoteConfig")["android_require_update"] = JsonPrimitive(requireUpdate)
        runBlocking { PrivacyAgreementManager.confirmAgreement() }
        return Screen.launch()
    }

    @Test
    fun requiredUpdateOpensTheBlockingPage() {
        val activity = startWith("true").get()
        assertTrue(Screen.waitFor(15_000) { Screen.route() == "main/force_update" })
        assertTrue(Screen.waitFor { "立即更新" in Screen.texts(activity) })
        activity.onBackPressedDispatcher.onBackPressed()
        Screen.settle()
        assertEquals("main/force_update", Screen.route())
    }

    @Test
    @Config(instrumentedPackages = ["com.evbevio.zaoci.noupdatetest"])
    fun noRequiredUpdateStaysHome() {
        startWith("false")
        assertTrue(Screen.waitFor { Screen.route() == "main" })
        Screen.settle(2000)
        assertEquals("main", Screen.route())
    }

    @Test
    @Config(instrumentedPackages = ["com.evbevio.zaoci.lateupdatetest"])
    fun requiredUpdateFoundBeforeTheScreenIsHeldOpensOnTheNextCheck() {
        startWith("false")
        assertTrue(Screen.waitFor { Screen.route() == "main" })
        val remoteConfig = GlobalContext.get().get<RemoteConfigInitializer>()
        BackendServer.table("remoteConfig")["android_require_update"] = JsonPrimitive("true")
        remoteConfig.client!!.engine!!.requestFull(5, 4)
        assertTrue(Screen.waitFor {
            remoteConfig.client!!.getDataManager().getData(2, "android_require_update")?.boolValue == true
        })
        val controller = NavigationHelper.navControllerRef
        NavigationHelper.navControllerRef = null
        val checker = ForceUpdateChecker(remoteConfig)
        NavigationHelper.navControllerRef = controller
        checker.checkForceUpdate()
        assertTrue(Screen.waitFor { Screen.route() == "main/force_update" })
    }

    @Test
    @Config(instrumentedPackages = ["com.evbevio.zaoci.startupreporttest"])
    fun aSampledStartUpReportIsSent() {
        val setting = GarlaRiaSetting(SettingBuilder("app", ""))
        // One start in 1000 is reported: run the reporter until one is sent.
        repeat(20_000) {
            if (ShadowLog.getLogsForTag("GarlaRia_Reporter").isEmpty()) {
                StartUpReporter(RuntimeEnvironment.getApplication(), setting, true, 5).run()
            }
        }
        assertTrue(ShadowLog.getLogsForTag("GarlaRia_Reporter").any { "\"cost\":\"5\"" in it.msg })
    }
}
