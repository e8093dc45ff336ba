/*
 * Signs in as u1 and seeds two concepts that u2 follows: c1, created by u9, and c2, created by u1.
 * It renders ConceptListScreen("u2") in a plain ComponentActivity. Tapping the first 关注 follows c1
 * for u1 and shows no toast. Tapping the next 关注 reaches u1's own c2 and is expected to show the
 * refusal toast without writing anything.
 */
package app.compose

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.login2.LoginRepository
import backend.BackendServer
import com.evbevio.zaoci.HostApplication
import com.evbevio.zaoci.Screen
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Another user's followed concepts: following one's own concept is refused with a toast, another's goes through. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class OwnConceptFollowTest {
    @After
    fun tearDown() {
        stopKoin()
        BackendServer.stop()
    }

    @Test
    fun ownConceptCannotBeFollowed() {
        // The login is saved before the screen renders, so follows are made as u1 and c2 counts as
        // the user's own concept.
        runBlocking { LoginRepository.saveLogin("u1", "t1") }
        for ((id, creator) in listOf("c1" to "u9", "c2" to "u1")) {
            BackendServer.table("concepts")[id] = buildJsonObject { put("conceptId", id); put("creatorId", creator); put("name", "次元$id") }
            // u2 follows both concepts, so the list shows both rows, each with a 关注 button for u1.
            BackendServer.table("conceptFollows")["u2>$id"] = JsonPrimitive(true)
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ConceptListScreen("u2") }
        // Two 关注 buttons mean both rows have loaded and u1 follows neither concept yet.
        assertTrue(Screen.waitFor(15_000) { Screen.texts(activity).count { it == "关注" } == 2 })

        // Rows go by concept id: c1 (another user's) first, then c2 (the user's own).
        assertTrue(Screen.tap(activity, "关注"))
        // After the follow, c1's button reads 已关注, so the next tap on 关注 reaches the remaining
        // row, c2.
        assertTrue(Screen.waitFor(15_000) { BackendServer.table("conceptFollows")["u1>c1"] != null && "已关注" in Screen.texts(activity) })
        // Null means no toast has appeared at all up to this point.
        assertNull(ShadowToast.getTextOfLatestToast())

        assertTrue(Screen.tap(activity, "关注"))
        Screen.settle(300)
        assertEquals("不能关注自己创建的次元哦", ShadowToast.getTextOfLatestToast())
        // The refusal leaves no follow by u1 on c2 in the table.
        assertNull(BackendServer.table("conceptFollows")["u1>c2"])
    }
}
