package app.concept2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import app.compose.core.NavigationHelper
import app.login2.LoginRepository
import backend.BackendServer
import com.evbevio.zaoci.HostApplication
import com.evbevio.zaoci.MainActivity
import com.evbevio.zaoci.Screen
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The concept page from the selroza link: header (name, creator), the 主次元 / 小剧场 tabs with their
 * feeds, follow and unfollow of another user's concept (the fan count follows); one's own concept
 * refuses the follow with a toast.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, instrumentedPackages = ["app.concept2.conceptdetailpagetest"])
class ConceptDetailPageTest {
    @After
    fun tearDown() {
        stopKoin()
        BackendServer.stop()
    }

    private fun concept(id: String, creator: String) = buildJsonObject {
        put("conceptId", id); put("creatorId", creator); put("editorId", creator); put("name", "次元$id"); put("type", 1)
        put("versionId", "1"); put("status", 1); put("isDeleted", 0); put("createdAt", 1); put("editAt", 1)
    }

    /**
     * Every feed belongs to u2 and names the concepts it is tied to under related.concepts. The
     * title doubles as its description.
     */
    private fun feed(id: String, title: String, vararg concepts: String) = buildJsonObject {
        put("feedId", id); put("creatorId", "u2"); put("publishTime", 1); put("title", title); put("desc", title)
        putJsonObject("content") { put("url", "/videos/$id.mp4"); put("duration", 5); put("w", 720); put("h", 1280) }
        putJsonObject("related") { putJsonArray("concepts") { concepts.forEach { c -> addJsonObject { put("conceptId", c) } } } }
    }

    @Test
    fun linkOpensPageWithTabsAndFollow() {
        BackendServer.table("sessions")["t1"] = JsonPrimitive("u1")
        BackendServer.table("users")["u1"] = buildJsonObject { put("userId", "u1"); put("nickname", "小一") }
        BackendServer.table("users")["u2"] = buildJsonObject { put("userId", "u2"); put("nickname", "小二") }
        BackendServer.table("concepts")["c1"] = concept("c1", "u1")
        BackendServer.table("concepts")["c2"] = concept("c2", "u2")
        // f1 is tied to c2 alone and f2 to both concepts. The page for c2 shows f1 under 主次元, and
        // f2 only after switching to 小剧场.
        BackendServer.table("feeds")["f1"] = feed("f1", "主线作品", "c2")
        BackendServer.table("feeds")["f2"] = feed("f2", "番外作品", "c1", "c2")
        runBlocking { LoginRepository.saveLogin("u1", "t1") }
        // setup takes the activity through create, start and resume, and the saved login lets it
        // open as u1.
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        val activity = controller.get()
        // The link is sent only once the start route is up, so a running navigation graph handles
        // it.
        assertTrue(Screen.waitFor { NavigationHelper.currentNavController()?.currentDestination?.route.orEmpty().startsWith("main") })

        // The name is percent-encoded because it holds non-ASCII characters.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("zaoci://x/route/page/selroza?conceptId=c2&name=" + Uri.encode("次元c2"))))
        assertTrue(Screen.waitFor { "小二" in Screen.texts(activity) && "主线作品" in Screen.texts(activity) })
        val texts = Screen.texts(activity)
        assertTrue(texts.containsAll(listOf("次元c2", "创造的", "关注", "粉丝", "主次元", "小剧场")))
        assertFalse("番外作品" in texts)
        assertTrue(Screen.tap(activity, "小剧场"))
        assertTrue(Screen.waitFor { "番外作品" in Screen.texts(activity) })

        assertTrue(Screen.tap(activity, "关注"))
        assertTrue(Screen.waitFor { "已关注" in Screen.texts(activity) && BackendServer.table("conceptFollows").containsKey("u1>c2") })
        // The fan count is read as the text just before the 粉丝 label, so it depends on that layout
        // order. It reads 1 after u1's follow.
        assertEquals("1", Screen.texts(activity).let { it[it.indexOf("粉丝") - 1] })
        assertTrue(Screen.tap(activity, "已关注"))
        assertTrue(Screen.waitFor { "关注" in Screen.texts(activity) && !BackendServer.table("conceptFollows").containsKey("u1>c2") })

        // c1 is u1's own concept, opened without a name parameter.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("zaoci://x/route/page/selroza?conceptId=c1")))
        assertTrue(Screen.waitFor { "小一" in Screen.texts(activity) })
        assertTrue(Screen.tap(activity, "关注"))
        assertTrue(Screen.waitFor { ShadowToast.getTextOfLatestToast() == "不能关注自己创建的次元哦" })
        // Gives any late follow call time to land before checking that neither the label nor the
        // table changed.
        Screen.settle(500)
        assertFalse("已关注" in Screen.texts(activity))
        assertTrue(BackendServer.table("conceptFollows").isEmpty())
        Screen.close(controller)
    }

    /** A finger drag on the window from ([x], [fromY]) to [toY] in steps of 10 px, a frame apart. */
    private fun drag(activity: Activity, x: Float, fromY: Float, toY: Float) {
        // Every event of the gesture shares this down time, as MotionEvent expects for one stream.
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
            // Marked as a touchscreen event so it is handled as a finger, not a mouse.
            event.source = InputDevice.SOURCE_TOUCHSCREEN
            activity.window.decorView.dispatchTouchEvent(event)
            event.recycle()
            Screen.settle(16)
        }
        send(MotionEvent.ACTION_DOWN, fromY)
        // Worked: 700 to 100 is 600 px, so 60 moves of 10 px. A distance under 10 gives 0 steps,
        // and the range 1..0 is empty, so only down and up are sent.
        val steps = (Math.abs(toY - fromY) / 10).toInt()
        for (i in 1..steps) send(MotionEvent.ACTION_MOVE, fromY + (toY - fromY) * i / steps)
        send(MotionEvent.ACTION_UP, toY)
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun pullRefreshesTheaterTabWhileMasterGridIsScrolled() {
        BackendServer.table("sessions")["t1"] = JsonPrimitive("u1")
        BackendServer.table("users")["u1"] = buildJsonObject { put("userId", "u1"); put("nickname", "小一") }
        BackendServer.table("users")["u2"] = buildJsonObject { put("userId", "u2"); put("nickname", "小二") }
        BackendServer.table("concepts")["c2"] = concept("c2", "u2")
        // Ten master feeds give the 主次元 grid enough rows to scroll.
        for (i in 1..10) BackendServer.table("feeds")["m$i"] = feed("m$i", "主线$i", "c2")
        BackendServer.table("feeds")["f2"] = feed("f2", "番外作品", "c1", "c2")
        runBlocking { LoginRepository.saveLogin("u1", "t1") }
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        val activity = controller.get()
        assertTrue(Screen.waitFor { NavigationHelper.currentNavController()?.currentDestination?.route.orEmpty().startsWith("main") })
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("zaoci://x/route/page/selroza?conceptId=c2")))
        assertTrue(Screen.waitFor { Screen.texts(activity).any { it.startsWith("主线") } })

        // Scrolls the 主次元 grid up (the header folds away first); on 小剧场, opens the header again,
        // then pulls that grid down from its top.
        drag(activity, 160f, 700f, 100f)
        Screen.settle(1000)
        assertTrue(Screen.tap(activity, "小剧场"))
        assertTrue(Screen.waitFor { "番外作品" in Screen.texts(activity) })
        // Added after 小剧场 loaded, so it shows only if the pull below refreshes the list.
        BackendServer.table("feeds")["f3"] = feed("f3", "新番外", "c1", "c2")
        // Drags down from near the top to unfold the header that the first drag folded, before the
        // pull itself.
        drag(activity, 160f, 150f, 600f)
        Screen.settle(1000)
        drag(activity, 160f, 420f, 990f)
        // A longer wait, since the refresh must finish after the gesture ends.
        assertTrue(Screen.waitFor(5000) { "新番外" in Screen.texts(activity) })
        Screen.close(controller)
    }
}
