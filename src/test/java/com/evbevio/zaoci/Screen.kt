package com.evbevio.zaoci

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.Message
import android.os.MessageQueue
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.webkit.WebView
import android.widget.EditText
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.compose.core.NavigationHelper
import app.login2.LoginRepository
import app.privacy.PrivacyAgreementManager
import backend.BackendServer
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSystemClock

/**
 * Reads and drives what an activity shows through the Compose semantics tree, the way a user sees
 * it: visible texts, taps on a text, typing into a field, and a PNG of the window.
 */
@OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
object Screen {
    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The activity's window, then the windows shown over it (a dialog, a modal bottom sheet), in the order they were added. */
    private fun windows(activity: Activity): List<View> {
        val global = WindowManagerGlobal.getInstance()
        val others = global.viewRootNames.mapNotNull { global.getRootView(it) }.filter { it !== activity.window.decorView && it.isAttachedToWindow }
        return listOf(activity.window.decorView) + others
    }

    /** The back key, as a device hands it: to the window on top (a dialog's own back), else the activity's. */
    fun back(activity: Activity) {
        val top = windows(activity).last()
        if (top === activity.window.decorView) (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        else for (action in listOf(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP))
            top.dispatchKeyEvent(android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_BACK))
    }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out.add(node)
            node.children.forEach(::walk)
        }
        // Compose measures changed nodes when the view draws, which Robolectric's windows never do;
        // Compose's own test rule measures them the same way before it reads the tree.
        windows(activity).flatMap(::composeRoots).forEach {
            it.measureAndLayoutForTest()
            walk(it.semanticsOwner.unmergedRootSemanticsNode)
        }
        return out.filter { it.layoutInfo.isPlaced && !it.boundsInWindow.isEmpty }
    }

    private fun textOf(node: SemanticsNode): String? {
        val config = node.config
        val parts = (config.getOrNull(SemanticsProperties.EditableText)?.let { listOf(it.text) } ?: emptyList()) +
            (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())
        return parts.filter { it.isNotBlank() }.joinToString(" ").ifEmpty { null }
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The texts on screen, top to bottom as the semantics tree orders them, then a line for each web
     * page shown through the host's WebView (its URL, HTTP status and title) and for each view's EditText.
     */
    fun texts(activity: Activity): List<String> = nodes(activity).mapNotNull(::textOf) +
        windows(activity).flatMap(::webViews).mapNotNull { (Shadow.extract<Any>(it) as? HostWebView)?.page }
            .map { (url, status, title) -> "[web page] $url HTTP ${if (status < 0) "loading" else status} $title".trim() } +
        editTexts(activity.window.decorView).map { "[text field ${it.width}x${it.height}] ${it.text}" }

    /** Taps the element showing [text] (an exact match first, else the first containing it; with [last], the last); false when none can be tapped. */
    fun tap(activity: Activity, text: String, last: Boolean = false): Boolean {
        val all = if (last) nodes(activity).reversed() else nodes(activity)
        var node: SemanticsNode? = all.firstOrNull { textOf(it) == text } ?: all.firstOrNull { textOf(it)?.contains(text) == true }
            ?: return false
        while (node != null) {
            val onClick = node.config.getOrNull(SemanticsActions.OnClick)
            if (onClick?.action != null) {
                onClick.action!!.invoke()
                return true
            }
            node = node.parent
        }
        return false
    }

    /** Long-presses the first element that takes a long press (a draft card); false when none does. */
    fun longPress(activity: Activity): Boolean {
        val action = nodes(activity).firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnLongClick)?.action } ?: return false
        return action.invoke()
    }

    /**
     * Taps the innermost tappable element at the point ([x], [y]) of the window in dp (the PNG's
     * pixels at the host's density), for an icon that shows no text; false when none is there.
     */
    fun tapAt(activity: Activity, x: Float, y: Float): Boolean {
        val density = activity.resources.displayMetrics.density
        val node = nodes(activity).lastOrNull {
            it.config.getOrNull(SemanticsActions.OnClick)?.action != null && it.boundsInWindow.contains(Offset(x * density, y * density))
        } ?: return false
        return node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Swipes the first pager or list on screen one page on ([forward]: to the next page, as a swipe to
     * the left or up) or back, else scrolls the first scrolling column a screen's height; false when
     * nothing there pages or scrolls. Forward, a bottom sheet shown half is first dragged up whole.
     */
    fun swipe(activity: Activity, forward: Boolean): Boolean {
        if (forward) nodes(activity).firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.Expand)?.action }?.let { return it() }
        val actions = if (forward) listOf(SemanticsActions.PageRight, SemanticsActions.PageDown)
        else listOf(SemanticsActions.PageLeft, SemanticsActions.PageUp)
        // The first pager that can still page on (the home's tab pager is at its end on 推荐; its feed pager is inside).
        for (node in nodes(activity)) for (action in actions) {
            if (node.config.getOrNull(action)?.action?.invoke() == true) return true
        }
        val height = activity.window.decorView.height.toFloat()
        val scroll = nodes(activity).firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null } ?: return false
        return scroll.config[SemanticsActions.ScrollBy].action?.invoke(0f, if (forward) height else -height) == true
    }

    /**
     * Types [value] into the editable field number [index] (0 is the first on screen; the Compose
     * fields first, then the views' EditTexts, into which it is typed a character at a time at the caret).
     */
    fun type(activity: Activity, index: Int, value: String): Boolean {
        val fields = nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        val field = fields.getOrNull(index)
            ?: return editTexts(activity.window.decorView).getOrNull(index - fields.size)?.let { edit ->
                value.forEach { edit.text.insert(edit.selectionEnd.coerceAtLeast(0), it.toString()) }
                true
            } ?: false
        return field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value)) == true
    }

    private fun editTexts(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { editTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Presses the keyboard's action key (search, send, done) on the editable field number [index]. */
    fun enter(activity: Activity, index: Int): Boolean {
        val field = nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }.getOrNull(index)
            ?: return false
        return field.config.getOrNull(SemanticsActions.OnImeAction)?.action?.invoke() == true
    }

    /**
     * Runs the main thread for [millis] of clock time, frame by frame, letting background work land;
     * as much real time passes too, since a delay in a composition's effect (the splash's) runs on the
     * real clock.
     */
    fun settle(millis: Long = 1000) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat((millis / 16).toInt().coerceAtLeast(1)) {
            // Each task due by the step's end, one at a time (not idleFor, which runs until nothing is
            // due): each frame moves Robolectric's clock on and asks for the next one later, so an
            // endless animation (a spinner) ends the step too.
            val end = SystemClock.uptimeMillis() + 16
            while (true) {
                val next = nextRunnable() ?: break
                if (next > end) break
                if (next > SystemClock.uptimeMillis()) ShadowSystemClock.advanceBy(Duration.ofMillis(next - SystemClock.uptimeMillis()))
                looper.runOneTask()
            }
            val now = SystemClock.uptimeMillis()
            if (now < end) ShadowSystemClock.advanceBy(Duration.ofMillis(end - now))
            Thread.sleep(16)
        }
    }

    private val messages = MessageQueue::class.java.getDeclaredField("mMessages").apply { isAccessible = true }
    private val nextMessage = Message::class.java.getDeclaredField("next").apply { isAccessible = true }

    /**
     * When the main queue's next runnable message is due; behind a sync barrier (a view waiting
     * for its traversal) only asynchronous messages (frames) run. Null when nothing can run.
     */
    private fun nextRunnable(): Long? {
        val queue = Looper.getMainLooper().queue
        synchronized(queue) {
            var message = messages.get(queue) as Message?
            val barrier = message != null && message.target == null
            while (message != null && (message.target == null || (barrier && !message.isAsynchronous))) {
                message = nextMessage.get(message) as Message?
            }
            return message?.`when`
        }
    }

    /**
     * Ends an activity a test started: destroyed, then its last frames run, so that no frame request
     * is left for the looper's reset to drop (Compose's main dispatcher would wait for it in the
     * next test, and no screen would recompose there).
     */
    fun close(controller: ActivityController<*>) {
        controller.pause().stop().destroy()
        settle(100)
    }

    /** Starts MainActivity as the launcher does; [agreed] gives the consent first and waits for the home shell. */
    fun launch(agreed: Boolean = false): ActivityController<MainActivity> {
        if (agreed) runBlocking { PrivacyAgreementManager.confirmAgreement() }
        val controller = launcher().setup()
        if (agreed) check(waitFor { route() == "main" })
        return controller
    }

    /** MainActivity as the launcher starts it, not created yet. */
    fun launcher(): ActivityController<MainActivity> = Robolectric.buildActivity(
        MainActivity::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), MainActivity::class.java.name),
    )

    /** Taps 同意 on the consent screen as a user does; true once the home shell (main) shows. */
    fun agree(activity: Activity): Boolean = waitFor { tap(activity, "同意") } && waitFor { route() == "main" }

    fun route(): String? = NavigationHelper.currentNavController()?.currentDestination?.route

    /**
     * Saves [userId]'s login with [token] off the main thread (the login's own work may need it
     * meanwhile), then lets what the app does on a login (its own pages) run for [settleMillis].
     */
    fun saveLogin(userId: String, token: String, settleMillis: Long = 3000): Boolean {
        val login = Thread { runBlocking { LoginRepository.saveLogin(userId, token) } }.apply { start() }
        if (!waitFor { !login.isAlive }) return false
        settle(settleMillis)
        return true
    }

    /** Logs [phone] in through the verify-code page: the code the backend stand-in sent, typed, then 登录; true once main shows. */
    fun verifyCodeLogin(activity: Activity, phone: String): Boolean {
        NavigationHelper.navigateTo("login/verify-code/$phone")
        if (!waitFor { BackendServer.table("sms")[phone] != null }) return false
        val sms = BackendServer.table("sms")[phone] as JsonObject
        (sms["code"] as JsonPrimitive).content.forEachIndexed { index, digit ->
            if (!type(activity, index, digit.toString())) return false
            settle(100)
        }
        return tap(activity, "登录") && waitFor { route() == "main" }
    }

    /** Settles until [condition] holds, at most [millis] of clock time. */
    fun waitFor(millis: Long = 20_000, condition: () -> Boolean): Boolean {
        var waited = 0L
        while (!condition()) {
            if (waited >= millis) return false
            settle(64)
            waited += 64
        }
        return true
    }

    fun savePng(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        for (window in windows(activity).drop(1)) {
            val at = IntArray(2).also(window::getLocationOnScreen)
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
