package com.evbevio.zaoci

import android.content.Intent
import app.compose.core.NavigationHelper
import app.media.picker.FeedLoader
import app.media2.DraftCache
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The start as the launcher does it: a fresh install asks for consent first, agreeing stores it,
 * starts the SDKs and goes on to "main", and the next start goes straight to "main".
 * (The otherwise unused instrumented package gives this test a process of its own.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, instrumentedPackages = ["com.evbevio.zaoci.starttest"])
class StartTest {
    private fun launch() = Screen.launch()

    @Test
    fun consentOnFirstStartThenMain() {
        val first = launch()
        assertTrue(Screen.waitFor { "个人信息保护指引" in Screen.texts(first.get()) })
        assertFalse("SDKs wait for consent", FeedLoader.jpushInitialized)

        assertTrue(Screen.tap(first.get(), "同意"))
        assertTrue(Screen.waitFor { Screen.route() == "main" })
        assertTrue("AfterAgree ran", FeedLoader.jpushInitialized)
        val stored = runBlocking { DraftCache(first.get()).getFlow("personal_info_protection_has_agreed", false).first() }
        assertTrue(stored)
        first.pause().stop().destroy()

        val second = launch()
        Screen.settle()
        assertEquals("main", Screen.route())
        assertFalse("个人信息保护指引" in Screen.texts(second.get()))
    }

    /** A link handed to the running activity goes through RouteDispatcher to the handlers Video3Application registers. */
    @Test
    @Config(instrumentedPackages = ["com.evbevio.zaoci.deeplinktest"])
    fun deepLinkToRunningActivityOpensItsRoute() {
        val start = launch()
        assertTrue(Screen.waitFor { "个人信息保护指引" in Screen.texts(start.get()) })
        assertTrue(Screen.tap(start.get(), "同意"))
        assertTrue(Screen.waitFor { Screen.route() == "main" })
        start.newIntent(Intent().putExtra("zaoci_deeplink", "https://app.example/applink/page/profile?userId=42"))
        assertTrue(Screen.waitFor { Screen.route()?.startsWith("profile/detail") == true })
        assertEquals("42", NavigationHelper.currentNavController()!!.currentBackStackEntry!!.arguments!!.getString("userId"))
    }

    /** Disagree leads to the reminder, whose "退出" closes the activity; nothing is stored or started. */
    @Test
    @Config(instrumentedPackages = ["com.evbevio.zaoci.disagreetest"])
    fun disagreeShowsReminderAndExitFinishes() {
        val start = launch()
        assertTrue(Screen.waitFor { "个人信息保护指引" in Screen.texts(start.get()) })
        assertTrue(Screen.tap(start.get(), "不同意"))
        assertTrue(Screen.waitFor { "温馨提示" in Screen.texts(start.get()) })
        assertTrue(Screen.tap(start.get(), "退出"))
        assertTrue(Screen.waitFor { start.get().isFinishing })
        assertFalse(FeedLoader.jpushInitialized)
        assertEquals("main/personal_info_consent", Screen.route())
    }
}
