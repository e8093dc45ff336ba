/*
 * Exercises the AliNumberAuth React Native module through RnHost: each test starts a host, calls
 * module methods by name, and checks either the returned promise's value or code or the events the
 * module emitted. The device's SIM is set through the Robolectric TelephonyManager shadow. The
 * auth page is taken as the latest shown dialog, and its view tree is walked to find texts, the
 * login button and the agreement checkbox. The order of steps matters: initialize comes before the
 * checks, a resumed activity before presenting a page, and the SIM operator before a login that
 * needs a carrier.
 */
package com.evbevio.zaoci.rn

import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import com.evbevio.zaoci.MainApplication
import com.evbevio.zaoci.R
import com.evbevio.zaoci.alinumberauth.AliNumberAuthThemes
import com.evbevio.zaoci.rn.RnHost.call
import com.evbevio.zaoci.rn.RnHost.eventsNamed
import com.evbevio.zaoci.rn.RnHost.resumeActivity
import com.facebook.react.runtime.ReactHostImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** One-click login through AliNumberAuth: the carrier comes from the device's SIM. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class AliNumberAuthTest {
    /**
     * Marks the SIM ready and sets its operator code. envCheckAndPrefetchFollowTheSim calls this
     * after earlier checks have failed and then sees them pass, so the carrier is read when a
     * check runs, not fixed at initialize.
     */
    private fun sim(operator: String) = shadowOf(RnHost.app.getSystemService(TelephonyManager::class.java)).run {
        setSimState(TelephonyManager.SIM_STATE_READY)
        setSimOperator(operator)
    }

    /**
     * Requires the initialize promise to be settled, and not rejected, by the time call returns.
     */
    private fun started(): ReactHostImpl = RnHost.start().also {
        assertTrue(it.call("AliNumberAuth", "initialize", mapOf("enableLogger" to false))!!.let { p -> p.isSettled && !p.isRejected })
    }

    /**
     * Flattens the tree depth-first, with the root first and each parent before its children, so
     * filters see every view on the page.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Asserting isShowing makes a lookup fail if the latest dialog is one already dismissed by an
     * earlier step.
     */
    private fun page() = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }

    private fun pageViews() = views(page().window!!.decorView)

    @Test
    fun presentLoginWithThemeGivesTheCarrierToken() {
        sim("46001")
        val host = started()
        host.resumeActivity()
        // Scenario "immediate" with a 3000 timeout; the promise stays pending until a button on
        // the page settles it.
        val login = host.call("AliNumberAuth", "presentLoginWithTheme", "full_portrait_basic", "immediate", mapOf("timeout" to 3000))!!
        // single() also asserts that exactly one page launch was reported.
        assertEquals("CUCC", (host.eventsNamed("AuthPageLaunched").single() as Map<*, *>)["vendor"])
        assertTrue(pageViews().any { it is android.widget.TextView && it.text == "欢迎来到示例应用" })
        val button = pageViews().filterIsInstance<Button>().single { it.text == "一键登录" }
        // The theme leaves the agreement unticked: no token until the user ticks it.
        button.performClick()
        assertFalse(login.isSettled)
        // single() asserts that the page holds exactly one checkbox; ticking it lets the second
        // click produce the token.
        pageViews().filterIsInstance<CheckBox>().single().isChecked = true
        button.performClick()
        val token = login.value as Map<*, *>
        assertEquals("600000", token["code"])
        assertEquals("CUCC", token["vendor"])
        assertTrue((token["accessToken"] as String).isNotBlank())
        // The token handed to the promise and the one in the TokenSuccess event must be the same
        // string.
        assertEquals(token["accessToken"], (host.eventsNamed("TokenSuccess").single() as Map<*, *>)["accessToken"])
        assertEquals(true, (host.eventsNamed("AuthFlowFinished").single() as Map<*, *>)["success"])

        // Dismissing closes the dialog and emits exactly one AuthPageDismissed.
        host.call("AliNumberAuth", "dismissLogin")
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(1, host.eventsNamed("AuthPageDismissed").size)
    }

    @Test
    fun thePagesCloseAndSwitchButtonsCancelTheLogin() {
        sim("46000")
        val host = started()
        host.resumeActivity()
        val closed = host.call("AliNumberAuth", "presentLogin", emptyMap<String, Any>())!!
        // RnHost.idle runs the pending work, so the close click has settled the promise before its
        // code is read.
        page().findViewById<View>(R.id.btn_close)!!.performClick()
        RnHost.idle()
        assertEquals("700000", closed.code)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // A second present opens a new dialog, so page() now returns that one rather than the
        // closed page.
        val switched = host.call("AliNumberAuth", "presentLogin", emptyMap<String, Any>())!!
        page().findViewById<View>(R.id.btn_switch_sms)!!.performClick()
        RnHost.idle()
        assertEquals("700001", switched.code)
        // Events pile up over the host's life, so each list holds both cancels in the order they
        // happened.
        assertEquals(listOf("700000", "700001"), host.eventsNamed("UserCancel").map { (it as Map<*, *>)["code"] })
        assertEquals(listOf(false, false), host.eventsNamed("AuthFlowFinished").map { (it as Map<*, *>)["success"] })
        assertEquals(2, host.eventsNamed("AuthPageDismissed").size)
    }

    @Test
    fun envCheckAndPrefetchFollowTheSim() {
        // No sim call before these checks, so the shadow reports no carrier; each failure also
        // emits exactly one failure event.
        val host = started()
        assertEquals("NO_CARRIER", host.call("AliNumberAuth", "checkEnvAvailable")!!.code)
        assertEquals(1, host.eventsNamed("EnvCheckFailed").size)
        assertEquals("PREFETCH_FAILED", host.call("AliNumberAuth", "prefetchLogin", 3000)!!.code)
        assertEquals(1, host.eventsNamed("PrefetchFailed").size)

        sim("46011")
        assertEquals(true, host.call("AliNumberAuth", "checkEnvAvailable")!!.value)
        assertEquals("CTCC", (host.eventsNamed("EnvCheckSuccess").single() as Map<*, *>)["vendor"])
        assertEquals(mapOf("vendor" to "CTCC", "operatorType" to "CTCC"), host.call("AliNumberAuth", "prefetchLogin", 3000)!!.value)
    }

    @Test
    fun themesAndTheChecksBeforeALogin() {
        // Started without initialize, so the first checks run against an uninitialized module.
        val host = RnHost.start()
        assertEquals(
            listOf(mapOf("key" to "full_portrait_basic", "scenario" to "immediate", "title" to "暗色全屏样式",
                "description" to "沉浸式授权页，沿用品牌深色背景、统一按钮与协议样式。")),
            host.call("AliNumberAuth", "listAvailableThemes")!!.value,
        )
        // A blank key matches no theme.
        assertNull(AliNumberAuthThemes.findByKey(" "))
        assertEquals("NOT_INITIALIZED", host.call("AliNumberAuth", "checkEnvAvailable")!!.code)
        assertTrue(host.call("AliNumberAuth", "initialize", emptyMap<String, Any>())!!.isSettled)
        // Initialized but with no resumed activity, presenting is rejected with NO_ACTIVITY.
        assertEquals("NO_ACTIVITY", host.call("AliNumberAuth", "presentLogin", emptyMap<String, Any>())!!.code)
        host.resumeActivity()
        assertEquals("INVALID_THEME", host.call("AliNumberAuth", "presentLoginWithTheme", "dark", "immediate", emptyMap<String, Any>())!!.code)

        sim("46000")
        // An unknown scenario falls back to the theme's (immediate: no prefetch); "delay" prefetches first.
        host.call("AliNumberAuth", "presentLoginWithTheme", "full_portrait_basic", "later", emptyMap<String, Any>())
        // "later" is not a known scenario, so the theme's immediate one applies and no prefetch is
        // reported.
        assertTrue(host.eventsNamed("PrefetchSuccess").isEmpty())
        host.call("AliNumberAuth", "presentLoginWithTheme", "full_portrait_basic", "delay", emptyMap<String, Any>())
        assertEquals(1, host.eventsNamed("PrefetchSuccess").size)
        // Both calls opened a page, whichever scenario they used.
        assertEquals(2, host.eventsNamed("AuthPageLaunched").size)
    }
}
