/*
 * Checks SearchViewModel against BackendServer's users and userFollows tables, using a
 * NetworkService whose x-user-id header is always u1 and a Koin context that holds only that
 * service. Actions go in through onAction, results are read from stateFlow, and settle turns the
 * main looper while a condition stays true. One test searches and follows, then follows a user
 * removed from the server and expects the shown follow to be taken back with an error. The other
 * sends a second keyword while the first search loads and expects only the second keyword's
 * results.
 */
package app.feed.actions

import android.os.Looper
import app.config.NetworkConfig
import app.config.NetworkService
import backend.BackendServer
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The user search list: results from the server, a follow shown at once and taken back when the server refuses it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class UserSearchFollowTest {
    @After
    fun tearDown() {
        // Each test starts its own Koin and server, so both are stopped after every test.
        stopKoin()
        BackendServer.stop()
    }

    @Test
    fun followIsKeptOnlyWhenTheServerAgrees() {
        val url = BackendServer.start()
        // Two nicknames contain 小 and one does not, so a search for it should return u2 and u3
        // only.
        for ((id, name) in listOf("u2" to "小明", "u3" to "小红", "u4" to "阿强")) {
            BackendServer.table("users")[id] = buildJsonObject { put("userId", id); put("nickname", name) }
        }
        val service = NetworkService(NetworkConfig(url, mapOf("x-user-id" to { "u1" }), { _, _ -> null }), RuntimeEnvironment.getApplication(), { emptyList() })
        startKoin { modules(module { single { service } }) }
        val viewModel = SearchViewModel()

        // The keyword carries surrounding spaces, yet the expected results are those for 小 alone.
        viewModel.onAction(Search(" 小 "))
        // Keeps turning the looper while isLoading is true.
        settle { viewModel.stateFlow.value.isLoading }
        assertEquals(null, viewModel.stateFlow.value.errorMessage)
        assertEquals(listOf("u2", "u3"), viewModel.stateFlow.value.items.map { it.userId })

        viewModel.onAction(ToggleFollow("u2"))
        // The server stores a follow under the key follower>followee, here u1>u2.
        settle { !BackendServer.table("userFollows").containsKey("u1>u2") }
        assertEquals(1, viewModel.stateFlow.value.items[0].follow?.status)

        // u3 is gone from the server: the follow shows at once, then is taken back with the error.
        BackendServer.table("users").remove("u3")
        viewModel.onAction(ToggleFollow("u3"))
        // Checked right after the action with no looper turn, so status 1 is shown before the
        // server answers.
        assertEquals(1, viewModel.stateFlow.value.items[1].follow?.status)
        settle { viewModel.stateFlow.value.errorMessage == null }
        // Once the server refuses, the status goes back to 0 and errorMessage is set.
        assertEquals(0, viewModel.stateFlow.value.items[1].follow?.status)
        assertEquals("操作失败，请重试", viewModel.stateFlow.value.errorMessage)
        // The earlier follow of u2 is left as it was by the failed one.
        assertEquals(JsonPrimitive(true), BackendServer.table("userFollows")["u1>u2"])
    }

    @Test
    fun aNewKeywordWhileTheLastSearchLoadsIsSearched() {
        val url = BackendServer.start()
        for ((id, name) in listOf("u2" to "小明", "u3" to "小红", "u4" to "阿强")) {
            BackendServer.table("users")[id] = buildJsonObject { put("userId", id); put("nickname", name) }
        }
        val service = NetworkService(NetworkConfig(url, mapOf("x-user-id" to { "u1" }), { _, _ -> null }), RuntimeEnvironment.getApplication(), { emptyList() })
        startKoin { modules(module { single { service } }) }
        val viewModel = SearchViewModel()

        // The second keyword comes while the first search is still on its way.
        viewModel.onAction(Search("小"))
        // Sent right after 小, before the looper has run any response.
        viewModel.onAction(Search("阿"))
        settle { viewModel.stateFlow.value.isLoading }
        // Only u4 shows, so the result for 小 does not overwrite that of the later keyword.
        assertEquals(listOf("u4"), viewModel.stateFlow.value.items.map { it.userId })
    }

    /**
     * Loops while waiting stays true, idling the main looper and sleeping 5 ms, for 5 seconds at
     * most; on timeout the following assertions report it.
     */
    private fun settle(waiting: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (waiting() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }
}
