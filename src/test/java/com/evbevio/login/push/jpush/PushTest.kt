package com.evbevio.login.push.jpush

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import app.compose.core.NavigationHelper
import app.login2.LoginRepository
import app.serialization.PushNotificationService
import backend.BackendServer
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage
import com.evbevio.zaoci.HostApplication
import com.evbevio.zaoci.MainActivity
import com.evbevio.zaoci.PushDeeplinkActivity
import com.evbevio.zaoci.Screen
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * Push from the start: after consent JPush registers and the registration id reaches the backend
 * once per account; an opened notification and PushDeeplinkActivity's forward open their link in
 * MainActivity; the permission request 1001 answers its caller.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, instrumentedPackages = ["com.evbevio.zaoci.pushtest"])
class PushTest {
    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun agreed(): ActivityController<MainActivity> {
        val controller = Screen.launch()
        assertTrue(Screen.waitFor { "个人信息保护指引" in Screen.texts(controller.get()) })
        assertTrue(Screen.agree(controller.get()))
        return controller
    }

    /**
     * Null when the account has no row or the row has no deviceId.
     */
    private fun device(account: String) = (BackendServer.table("devices")[account] as? JsonObject)?.get("deviceId")?.let { (it as JsonPrimitive).content }

    @Test
    fun registrationIdUploadedOncePerAccount() {
        agreed()
        val registrationId = JPushInterface.getRegistrationID(app)
        assertTrue(registrationId.isNotEmpty())
        // The first upload goes under the guest account, before any login.
        assertTrue(Screen.waitFor { device("guest") == registrationId })
        // The stand-in keeps the device before its answer reaches the app, which records the upload then.
        Screen.settle(500)

        // The same id for the same account is not sent again.
        BackendServer.table("devices").clear()
        // The EventHandler binding is cast to PushNotificationService; the test depends on that
        // binding being that class.
        val service = GlobalContext.get().get<app.event.EventHandler>() as PushNotificationService
        runBlocking { service.uploadRegistrationId(registrationId) }
        assertNull(device("guest"))

        // A login sends the cached id again, under the account.
        runBlocking { LoginRepository.saveLogin("user-1", "token-1") }
        // The login's re-send is asynchronous, so the test waits for the device to appear under
        // user-1.
        assertTrue(Screen.waitFor { device("user-1") == registrationId })
    }

    @Test
    @Config(instrumentedPackages = ["com.evbevio.zaoci.pushopentest"])
    fun openedNotificationAndForwardedLinkOpenTheirRoute() {
        val controller = agreed()
        val message = NotificationMessage().apply {
            notificationTitle = "新粉丝"
            notificationContent = "有人关注了你"
            notificationExtras = """{"params":{"deeplink":"https://app.example/applink/page/profile?userId=42"}}"""
        }
        // The receiver starts an activity. nextStartedActivity reads the intent Robolectric
        // recorded without launching it.
        JPushReceiver().onNotifyMessageOpened(app, message)
        val pushIntent = shadowOf(app).nextStartedActivity
        assertEquals("com.evbevio.zaoci.PUSH_DEEPLINK", pushIntent.action)
        // The notification's title travels as an extra on the forwarded intent.
        assertEquals("新粉丝", pushIntent.getStringExtra("title"))
        // The intent is handed to the running MainActivity, as the system would deliver it to an
        // existing instance.
        controller.newIntent(pushIntent)
        assertTrue(Screen.waitFor { Screen.route()?.startsWith("profile/detail") == true })
        // The userId in the link's query arrives as a route argument.
        assertEquals("42", NavigationHelper.currentNavController()!!.currentBackStackEntry!!.arguments!!.getString("userId"))

        // The profile is popped first, so the second link's profile becomes the entry on top.
        NavigationHelper.currentNavController()!!.popBackStack()
        val forward = Robolectric.buildActivity(
            PushDeeplinkActivity::class.java,
            Intent().putExtra("push_extras", """{"params":{"deeplink":"https://app.example/applink/page/profile?userId=7"}}"""),
        ).create()
        // PushDeeplinkActivity finishes itself during create, after starting MainActivity with the
        // link.
        assertTrue(forward.get().isFinishing)
        val toMain = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        controller.newIntent(toMain)
        assertTrue(Screen.waitFor { NavigationHelper.currentNavController()!!.currentBackStackEntry!!.arguments?.getString("userId") == "7" })
    }

    @Test
    @Config(instrumentedPackages = ["com.evbevio.zaoci.pushpermissiontest"])
    fun notificationPermissionRequest1001AnswersItsCaller() {
        val activity: Activity = agreed().get()
        // Notifications are turned off so the service has to ask instead of answering at once.
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        val service = GlobalContext.get().get<app.event.EventHandler>() as PushNotificationService
        var answer: Boolean? = null
        service.requestNotificationPermission(activity) { answer = it }
        // The callback waits for the permission result, so nothing has answered yet.
        assertNull(answer)
        assertEquals(1001, shadowOf(activity).lastRequestedPermission.requestCode)
        // The denial comes through the activity's onRequestPermissionsResult, which must route
        // code 1001 back to the service's callback.
        activity.onRequestPermissionsResult(1001, arrayOf(android.Manifest.permission.POST_NOTIFICATIONS), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(false, answer)
        // The shared grant state is null once the caller has been answered.
        assertFalse(PushNotificationService.permissionGrantedGlobal != null)
    }
}
