/*
 * Drives ConceptSelectionViewModel against a local BackendServer seeded with two concepts: it
 * loads the recommend tab, picks one concept, confirms it, then loads the recent tab. The
 * NetworkService is registered in Koin before the view model is built, since the test passes the
 * view model nothing. Each load is followed by settle, which pumps the main looper until the
 * state's loading flag is false, so the assertions read a finished list.
 */
package app.comment.list

import android.os.Looper
import app.config.NetworkConfig
import app.config.NetworkService
import backend.BackendServer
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

/** The concept picker against the backend stand-in: recommended concepts newest first, a tap selects, confirming makes it recent. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class ConceptSelectionViewModelTest {
    @After
    fun tearDown() {
        // Koin's global context is process-wide, and startKoin fails if one is still running, so
        // it is stopped after every test.
        stopKoin()
        BackendServer.stop()
    }

    @Test
    fun recommendedConceptIsSelectedThenRecent() {
        val url = BackendServer.start()
        // createdAt 1 and 2 fix the order: newest first puts c2 (2) ahead of c1 (1), as the
        // assertion below expects.
        for ((id, createdAt) in listOf("c1" to 1L, "c2" to 2L)) {
            BackendServer.table("concepts")[id] = buildJsonObject {
                put("conceptId", id); put("creatorId", "u1"); put("editorId", "u1"); put("name", "concept $id"); put("type", 1)
                put("versionId", "v1"); put("status", 1); put("isDeleted", 0); put("createdAt", createdAt); put("editAt", createdAt)
            }
        }
        // Built before startKoin so that the single definition hands out this exact instance.
        val service = NetworkService(NetworkConfig(url, emptyMap(), { _, _ -> null }), RuntimeEnvironment.getApplication(), { emptyList() })
        startKoin { modules(module { single { service } }) }
        val viewModel = ConceptSelectionViewModel()

        viewModel.selectTab(ConceptTab.RECOMMEND)
        settle(viewModel)
        val recommended = viewModel.uiState.value.recommendItems
        assertEquals(listOf("c2", "c1"), recommended.map { it.conceptId })

        // Index 1 of the newest-first list is c1, the older concept.
        viewModel.handleEvent(ConceptPicked(recommended[1], false))
        assertEquals("c1", viewModel.uiState.value.selectedConcept?.conceptId)
        // Confirmation comes before the tab switch, so the recent list that the switch loads is
        // expected to hold c1.
        viewModel.confirmSelection()
        // The tab change goes through handleEvent with the tab's value, whereas the first load
        // used selectTab.
        viewModel.handleEvent(TabChanged(ConceptTab.RECENT.value))
        settle(viewModel)
        assertEquals(listOf("c1"), viewModel.uiState.value.recentItems.map { it.conceptId })
    }

    /**
     * Uses do-while so the looper runs at least once, which lets a queued load start before
     * loading is checked.
     */
    private fun settle(viewModel: ConceptSelectionViewModel) {
        do {
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep gives work on other threads, such as network calls, time to finish
            // between looper passes.
            Thread.sleep(5)
        } while (viewModel.uiState.value.loading)
    }
}
