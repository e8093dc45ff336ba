package com.evbevio.zaoci

import android.app.Activity
import android.content.Intent
import android.net.Uri
import backend.BackendServer
import java.io.File
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The host program (run by the README's start command, not by the tests): starts the backend
 * stand-in and the app, launches MainActivity as the launcher does, then takes the user's steps
 * from -Dsteps (";"-separated: tap:TEXT, tapat:X,Y (a point in dp, for an icon without text),
 * swipe:next or swipe:back (the first pager or list on screen a page on or back; next first drags up a half-shown sheet),
 * type:N=TEXT into the N-th field, enter:N its
 * keyboard action (search, send), back, link:URI, wait:MS, pick:PATH (answers the file picker the
 * app opened with that file), allow (answers the permission request the app made: 允许)).
 * After the start and after each step it prints the screen's visible texts (and the latest toast
 * shown meanwhile, as "[toast] TEXT") and saves a PNG of it
 * under target/host/. sms:PHONE types the login code last texted to PHONE (the backend stand-in's
 * table("sms"), the phone's inbox), a digit a field, as the user reads it off the phone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, shadows = [HostWebView::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartHost {
    @Test
    fun run() {
        val out = File("target/host").apply { deleteRecursively(); mkdirs() }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), MainActivity::class.java.name)
        val controller = Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        val steps = System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
        var toasts = 0
        (listOf("start") + steps).forEachIndexed { index, step ->
            val activity = controller.get()
            val done = when {
                step == "start" -> true
                step == "back" -> true.also { Screen.back(activity) }
                step.startsWith("tap:") -> Screen.tap(activity, step.removePrefix("tap:"))
                step.startsWith("tapat:") -> step.removePrefix("tapat:").split(',')
                    .let { (x, y) -> Screen.tapAt(activity, x.trim().toFloat(), y.trim().toFloat()) }
                step.startsWith("swipe:") -> Screen.swipe(activity, step.removePrefix("swipe:") != "back")
                step.startsWith("type:") -> step.removePrefix("type:").split('=', limit = 2)
                    .let { (field, text) -> Screen.type(activity, field.toInt(), text) }
                step.startsWith("enter:") -> Screen.enter(activity, step.removePrefix("enter:").toInt())
                step.startsWith("sms:") -> {
                    val sent = BackendServer.table("sms")[step.removePrefix("sms:")] as? JsonObject
                    sent?.get("code")?.jsonPrimitive?.content.orEmpty().withIndex()
                        .all { (field, digit) -> Screen.type(activity, field, digit.toString()).also { Screen.settle(100) } } && sent != null
                }
                step.startsWith("link:") -> true.also {
                    controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(step.removePrefix("link:"))))
                }
                step.startsWith("pick:") -> shadowOf(activity).nextStartedActivityForResult?.let {
                    shadowOf(activity).receiveResult(it.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(step.removePrefix("pick:")))))
                } != null
                step == "allow" -> shadowOf(activity).peekNextStartedActivityForResult()?.takeIf { it.intent.action == "android.content.pm.action.REQUEST_PERMISSIONS" }?.let {
                    shadowOf(activity).nextStartedActivityForResult
                    val names = it.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES").orEmpty()
                    shadowOf(activity.application).grantPermissions(*names)
                    shadowOf(activity).receiveResult(it.intent, Activity.RESULT_OK, Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size)))
                } != null
                step.startsWith("wait:") -> true.also { Screen.settle(step.removePrefix("wait:").toLong()) }
                else -> false
            }
            Screen.settle(1500)
            val png = File(out, "screen-$index.png")
            Screen.savePng(activity, png)
            println("== screen $index after \"$step\"${if (done) "" else " (nothing to do)"}: $png")
            Screen.texts(activity).forEach { println("   " + it.replace("\n", "\n   ")) }
            if (ShadowToast.shownToastCount() > toasts) println("   [toast] " + ShadowToast.getTextOfLatestToast())
            toasts = ShadowToast.shownToastCount()
        }
    }
}
