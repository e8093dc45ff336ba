/*
 * Seeds three concepts, builds a NetworkService on the server's URL and drives a SearchViewModel
 * through one query and one loadMore, calling settle after each so the asserts read finished
 * state. Only c1 and c2 have names containing 猫, and with one item per page the first page holds
 * c2 and the second adds c1.
 */
package app.search

import android.os.Looper
import app.config.NetworkConfig
import app.config.NetworkService
import app.listing.ListEntry
import app.query.QueryOptions
import backend.BackendServer
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The concept search against the backend stand-in: ids in the server's order, paging, details by id. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class SearchViewModelTest {
    @After
    fun tearDown() = BackendServer.stop()

    @Test
    fun searchPagesThroughMatchingConcepts() {
        val url = BackendServer.start()
        for ((id, name, createdAt) in listOf(Triple("c1", "橘猫", 1L), Triple("c2", "黑猫", 2L), Triple("c3", "狐狸", 3L))) {
            BackendServer.table("concepts")[id] = buildJsonObject {
                put("conceptId", id); put("creatorId", "u1"); put("editorId", "u1"); put("name", name); put("type", 1)
                put("versionId", "v1"); put("status", 1); put("isDeleted", 0); put("createdAt", createdAt); put("editAt", createdAt)
                put("follow", buildJsonObject { put("status", 0) })
            }
        }
        val service = NetworkService(NetworkConfig(url, emptyMap(), { _, _ -> null }), RuntimeEnvironment.getApplication(), { emptyList() })
        val viewModel = SearchViewModel(service)

        viewModel.search("猫", QueryOptions(pageSize = 1))
        settle(viewModel)
        assertEquals(listOf(ListEntry("c2")), viewModel.resultState().items)
        assertEquals(true, viewModel.resultState().hasMore)

        viewModel.loadMore()
        settle(viewModel)
        assertEquals(listOf(ListEntry("c2"), ListEntry("c1")), viewModel.resultState().items)
        assertEquals(false, viewModel.resultState().hasMore)
        // conceptDetails maps ids to loaded concepts; c1 only arrived with the second page, so its
        // entry shows details are filled for paged-in ids too.
        assertEquals("橘猫", viewModel.conceptDetails.value["c1"]?.name)
    }

    /**
     * Runs the main looper dry and sleeps 5 ms per pass until isSearching turns false, so results
     * posted to the main thread land before resultState is read.
     */
    private fun settle(viewModel: SearchViewModel) {
        while (viewModel.isSearching()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }
}
