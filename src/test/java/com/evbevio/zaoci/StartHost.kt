package com.evbevio.zaoci

import android.content.Intent
import android.net.Uri
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The host program (run by the README's start command, not by the tests): starts the backend
 * stand-in and the app, launches MainActivity as the launcher does, then takes the user's steps
 * from -Dsteps (";"-separated: tap:TEXT, type:N=TEXT into the N-th field, enter:N its
 * keyboard action (search, send), back, link:URI, wait:MS).
 * After the start and after each step it prints the screen's visible texts and saves a PNG of it
 * under target/host/.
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
        (listOf("start") + steps).forEachIndexed { index, step ->
            val activity = controller.get()
            val done = when {
                step == "start" -> true
                step == "back" -> true.also { activity.onBackPressedDispatcher.onBackPressed() }
                step.startsWith("tap:") -> Screen.tap(activity, step.removePrefix("tap:"))
                step.startsWith("type:") -> step.removePrefix("type:").split('=', limit = 2)
                    .let { (field, text) -> Screen.type(activity, field.toInt(), text) }
                step.startsWith("enter:") -> Screen.enter(activity, step.removePrefix("enter:").toInt())
                step.startsWith("link:") -> true.also {
                    controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(step.removePrefix("link:"))))
                }
                step.startsWith("wait:") -> true.also { Screen.settle(step.removePrefix("wait:").toLong()) }
                else -> false
            }
            Screen.settle(1500)
            val png = File(out, "screen-$index.png")
            Screen.savePng(activity, png)
            println("== screen $index after \"$step\"${if (done) "" else " (nothing to do)"}: $png")
            Screen.texts(activity).forEach { println("   " + it.replace("\n", "\n   ")) }
        }
    }
}
