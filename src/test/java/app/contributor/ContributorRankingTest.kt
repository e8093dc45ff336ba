/*
 * Builds the ranking through MainViewModel over BackendServer tables filled in setUp: one concept
 * and five users, whose feed counts in it decide their order. The view model starts loading when
 * it is constructed. load polls its state until isLoading clears and returns the final state.
 */
package app.contributor

import android.os.Looper
import backend.BackendServer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import com.evbevio.zaoci.TestKoin
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The contributor ranking (selroza/contributor_ranking) on its view model against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class ContributorRankingTest {
    @Before
    fun setUp() {
        TestKoin.start(userHeader = false)
        BackendServer.table("concepts")["c1"] = buildJsonObject { put("conceptId", "c1"); put("name", "橘猫") }
        // u1 published 5 feeds with c1, u2 4, ... u5 1: the podium is u1, u2, u3, the list u4, u5.
        var n = 0
        for (user in 1..5) {
            BackendServer.table("users")["u$user"] = buildJsonObject { put("nickname", "用户$user"); put("avatar", "") }
            // User k gets 6 − k feeds, from 5 for u1 down to 1 for u5.
            repeat(6 - user) {
                val id = "f${n++}"
                BackendServer.table("feeds")[id] = buildJsonObject {
                    put("feedId", id)
                    put("creatorId", "u$user")
                    put("related", buildJsonObject { put("concepts", JsonArray(listOf(buildJsonObject { put("conceptId", "c1") }))) })
                }
            }
        }
    }

    @After
    fun tearDown() {
        TestKoin.stop()
    }

    private fun load(conceptId: String): ContributorRankingUiState {
        val vm = MainViewModel(conceptId)
        val deadline = System.currentTimeMillis() + 10_000
        // Gives up after 10 seconds and returns whatever state it has then.
        while (vm.uiStateFlow.value.isLoading && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return vm.uiStateFlow.value
    }

    @Test
    fun theFirstThreeStandOnThePodiumAndTheListGoesOnFromRankFour() {
        val state = load("c1")
        assertEquals(listOf("用户1" to 5L, "用户2" to 4L, "用户3" to 3L),
            listOf(state.topThree.first!!, state.topThree.second!!, state.topThree.third!!).map { it.nickname to it.contributionValue })
        // The list's ranks go on from 4, after the three podium places.
        assertEquals(listOf(4 to "u4", 5 to "u5"), state.items.map { it.rank to it.userId })
        assertEquals(false, state.hasMore)
        assertNull(state.errorMessage)
    }

    @Test
    fun aFailedLoadShowsTheServersMessageAndNoPodium() {
        val state = load("missing")
        // No concept has this id, so the load fails with the server's message and leaves both the
        // podium and the list empty.
        assertEquals("次元不存在", state.errorMessage)
        assertNull(state.topThree.first)
        assertEquals(emptyList<ContributorRankItem>(), state.items)
    }
}
