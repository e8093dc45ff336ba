/*
 * Seeds three concepts, and follows of two of them for an empty caller id. It registers
 * NetworkService, LoginRepository and a FollowConceptService in Koin, then drives
 * FollowConceptViewModel through events. ConceptSelectedEvent("") loads the list for caller "",
 * which is expected to hold the two followed concepts. A ToggleFollowEvent on c1 is then expected
 * to drop that row once the toggle has finished. settle pumps the looper until a condition holds
 * or ten seconds pass.
 */
package app.compose

import android.os.Looper
import app.config.ApiClientHolder
import app.config.NetworkConfig
import app.config.NetworkService
import app.follow.concept.FollowConceptService
import app.login2.LoginRepository
import backend.BackendServer
import counter2.Countdown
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
import kotlinx.serialization.json.JsonPrimitive

/** The followed concepts list against the backend stand-in: the own list, and an unfollow that drops a row. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class FollowConceptListTest {
    @After
    fun tearDown() {
        stopKoin()
        BackendServer.stop()
    }

    @Test
    fun ownListShowsFollowedConceptsAndUnfollowDropsOne() {
        val url = BackendServer.start()
        for ((id, name) in listOf("c1" to "橘猫", "c2" to "黑猫", "c3" to "狐狸")) {
            BackendServer.table("concepts")[id] = buildJsonObject {
                // Every concept's own follow status is 0, yet the rows are expected to report
                // following, so the conceptFollows keys below decide it.
                put("conceptId", id); put("creatorId", "u9"); put("name", name); put("follow", buildJsonObject { put("status", 0) })
            }
        }
        // The test's requests carry no user id, so "" is the caller.
        BackendServer.table("conceptFollows")[">c1"] = JsonPrimitive(true)
        // Keys have the form user>concept, so with the empty caller they start with ">"; c3 has no
        // key and is left out of the list.
        BackendServer.table("conceptFollows")[">c2"] = JsonPrimitive(true)
        val service = NetworkService(NetworkConfig(url, emptyMap(), { _, _ -> null }), RuntimeEnvironment.getApplication(), { emptyList() })
        startKoin {
            modules(module {
                single { service }
                single<ApiClientHolder> { service }
                // LoginRepository is an object, so the definition registers that single instance
                // itself.
                single { LoginRepository }
                // get() resolves the constructor's first argument from this module, and Countdown
                // is a fresh instance.
                single { FollowConceptService(get(), Countdown()) }
            })
        }
        val viewModel = FollowConceptViewModel()

        // The empty id matches the caller the follows were stored under.
        viewModel.onEvent(ConceptSelectedEvent(""))
        settle { viewModel.uiStateFlow.value.items.size == 2 }
        // The rows come in id order, c1 then c2, so 橘猫 comes before 黑猫.
        assertEquals(listOf("橘猫", "黑猫"), viewModel.uiStateFlow.value.items.map { it.name })
        assertEquals(true, viewModel.uiStateFlow.value.items.all { it.isFollowing })

        viewModel.onEvent(ToggleFollowEvent("c1"))
        // Waits until the row is gone and togglingIds is empty, so the check never catches the
        // list in the middle of a toggle.
        settle { viewModel.uiStateFlow.value.items.map { it.id } == listOf("c2") && viewModel.uiStateFlow.value.togglingIds.isEmpty() }
        assertEquals(listOf("c2"), viewModel.uiStateFlow.value.items.map { it.id })
    }

    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }
}
