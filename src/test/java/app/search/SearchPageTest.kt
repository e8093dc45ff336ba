/*
 * Drives the search page of the launched app, and in one test SearchViewModel directly, with rows
 * put straight into BackendServer tables. The first test searches 阿 and switches to the 用户 tab. It
 * follows 阿白, deletes that user on the server and tries to unfollow, checking both the button text
 * and the userFollows keys. It then searches 橘 in the 次元 tab. The caret test reaches below Screen
 * into the Compose semantics tree through queryField, setting the selection and inserting text at
 * the cursor.
 */
package app.search

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.children
import app.compose.core.NavigationHelper
import backend.BackendServer
import com.evbevio.zaoci.HostApplication
import com.evbevio.zaoci.Screen
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The search page from the start against the backend stand-in: the users tab (user/search/list)
 * with its follow toggle, rolled back when the server refuses, and the concepts tab (concept/search).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, instrumentedPackages = ["app.search.searchpagetest"])
class SearchPageTest {
    /**
     * Starts as Screen.launcher() so it is never null; each test replaces it with a launched
     * controller.
     */
    private var controller = Screen.launcher()

    @After
    fun tearDown() {
        Screen.close(controller)
        BackendServer.stop()
        org.koin.core.context.stopKoin()
    }

    @Test
    fun usersFollowAndConcepts() {
        // Launched without agreeing, so the agreement is made on screen by Screen.agree.
        controller = Screen.launch()
        val activity = controller.get()
        assertTrue(Screen.agree(activity))
        // Both users are seeded, but only 阿白 matches the keyword typed below.
        BackendServer.table("users")["u1"] = buildJsonObject { put("userId", "u1"); put("nickname", "小橘") }
        BackendServer.table("users")["u2"] = buildJsonObject { put("userId", "u2"); put("nickname", "阿白") }
        BackendServer.table("concepts")["c1"] = Json.parseToJsonElement(
            """{"conceptId": "c1", "creatorId": "u1", "editorId": "u1", "name": "橘猫", "type": 1, "versionId": "1",
               "status": 1, "isDeleted": 0, "createdAt": 1, "editAt": 1, "follow": {"status": 0}}""",
        )
        // What the home page starts with comes first.
        Screen.settle(3000)
        // navigateTo is run on the UI thread.
        activity.runOnUiThread { NavigationHelper.navigateTo("search/page") }
        assertTrue(Screen.waitFor { Screen.route() == "search/page" && "无限次元等你探索" in Screen.texts(activity) })
        // Typing and Enter are retried inside waitFor until the field takes them.
        assertTrue(Screen.waitFor { Screen.type(activity, 0, "阿") })
        assertTrue(Screen.waitFor { Screen.enter(activity, 0) })
        // If the tab is never found, the route and visible texts are printed before the assertion
        // fails.
        assertTrue(Screen.waitFor { Screen.tap(activity, "用户") }.also { if (!it) println("SEARCH ${Screen.route()} ${Screen.texts(activity)}") })
        assertTrue(Screen.waitFor(10000) { "阿白" in Screen.texts(activity) && "关注" in Screen.texts(activity) })
        // 小橘 does not contain 阿, so it must not be listed.
        assertFalse("小橘" in Screen.texts(activity))

        assertTrue(Screen.tap(activity, "关注"))
        assertTrue(Screen.waitFor(10000) { "已关注" in Screen.texts(activity) })
        // Follow keys end with >u2 for the followed user; the part before it is not checked.
        assertTrue(Screen.waitFor { BackendServer.table("userFollows").keys.any { it.endsWith(">u2") } })

        // The server no longer knows the user: the unfollow fails and the button goes back.
        BackendServer.table("users").remove("u2")
        assertTrue(Screen.tap(activity, "已关注"))
        // A 2 s settle lets the refused unfollow and its rollback play out, so the check below
        // sees the final text.
        Screen.settle(2000)
        assertTrue(Screen.waitFor(10000) { "已关注" in Screen.texts(activity) })
        // The follow row is still on the server because the unfollow was refused.
        assertTrue(BackendServer.table("userFollows").keys.any { it.endsWith(">u2") })

        // Field 0 again, now with 橘 as the keyword.
        assertTrue(Screen.type(activity, 0, "橘"))
        assertTrue(Screen.enter(activity, 0))
        assertTrue(Screen.waitFor { Screen.tap(activity, "次元") })
        assertTrue(Screen.waitFor(10000) { "橘猫" in Screen.texts(activity) })
        // The seeded concept row has no fan or video counts, and the card shows both as 0.
        assertTrue("粉丝 0 · 视频 0" in Screen.texts(activity))
    }

    @Test
    @Config(instrumentedPackages = ["app.search.conceptsearchtest"])
    fun conceptSearchWhileLoadingShowsTheNewKeyword() {
        controller = Screen.launch(agreed = true)
        for ((id, name) in listOf("c1" to "橘猫", "c2" to "狐狸")) {
            BackendServer.table("concepts")[id] = Json.parseToJsonElement(
                """{"conceptId": "$id", "creatorId": "u1", "editorId": "u1", "name": "$name", "type": 1, "versionId": "1",
                   "status": 1, "isDeleted": 0, "createdAt": 1, "editAt": 1, "follow": {"status": 0}}""",
            )
        }
        // Built directly, so its uiState can be read without the page.
        val viewModel = app.channel.SearchViewModel()
        // The second keyword comes while the first search is still loading, as when the query is changed at once.
        viewModel.onAction(app.channel.SearchAction("橘"))
        viewModel.onAction(app.channel.SearchAction("狐"))
        // Once loading ends, the list holds only the second keyword's result, so the slower first
        // search did not overwrite it.
        assertTrue(Screen.waitFor(10000) { !viewModel.uiState.value.isLoading })
        assertEquals(listOf("狐狸"), viewModel.uiState.value.items.map { it.name })
    }

    @Test
    @Config(instrumentedPackages = ["app.search.searchcarettest"])
    fun typingInsideTheQueryKeepsTheCaret() {
        controller = Screen.launch(agreed = true)
        val activity = controller.get()
        activity.runOnUiThread { NavigationHelper.navigateTo("search/page") }
        assertTrue(Screen.waitFor { Screen.route() == "search/page" && "无限次元等你探索" in Screen.texts(activity) })
        assertTrue(Screen.type(activity, 0, "阿白"))
        assertTrue(Screen.waitFor { query(activity) == "阿白" })
        // The caret is put between the two characters, and two characters are typed there.
        assertTrue(queryField(activity).config[SemanticsActions.SetSelection].action!!(1, 1, false))
        // SetSelection(1, 1) puts a collapsed caret after 阿; the range is polled until the field
        // reports start 1.
        assertTrue(Screen.waitFor { queryField(activity).config[SemanticsProperties.TextSelectionRange].start == 1 })
        // x goes in at index 1, giving 阿x白, and the caret moves past it so y lands after x.
        assertTrue(queryField(activity).config[SemanticsActions.InsertTextAtCursor].action!!(AnnotatedString("x")))
        assertTrue(Screen.waitFor { query(activity) == "阿x白" })
        assertTrue(queryField(activity).config[SemanticsActions.InsertTextAtCursor].action!!(AnnotatedString("y")))
        // The wait's result is not asserted; the equality below is the check, so a timeout reports
        // the actual text.
        Screen.waitFor { query(activity).length == 4 }
        assertEquals("阿xy白", query(activity))
    }

    /** The query field as the semantics tree has it, with its caret, which Screen does not read. */
    @OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun queryField(activity: Activity): SemanticsNode {
        // Searches depth-first from the decor view and returns the first ViewRootForTest, the
        // Compose root.
        fun root(view: View): ViewRootForTest? = view as? ViewRootForTest ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull(::root)
        // measureAndLayoutForTest brings the semantics tree up to date before it is read.
        val root = root(activity.window.decorView)!!.apply { measureAndLayoutForTest() }
        // Takes the first unmerged node that supports SetSelection, so a second text field earlier
        // in the tree would be picked instead.
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).first { SemanticsActions.SetSelection in it.config }
    }

    /**
     * EditableText is the field's current text, including anything inserted at the cursor.
     */
    private fun query(activity: Activity) = queryField(activity).config[SemanticsProperties.EditableText].text
}
