/*
 * Loads a concept into ConceptViewModel against BackendServer and walks the delete path on the
 * view model itself, with no screen. Two collectors on an unconfined scope record the view model's
 * one-shot events and FeedEventBus's events as they are emitted, so the assertions can check their
 * exact order. The menu action only raises the confirm flag. deleteConcept makes the server call,
 * and its outcome shows only as events and in the concepts table.
 */
package app.concept2

import android.os.Looper
import app.login2.LoginRepository
import backend.BackendServer
import com.evbevio.sharedapi.ConceptSimple
import com.evbevio.zaoci.HostApplication
import concept.ConceptDeleteEvent
import concept.FeedEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Deleting a concept from its detail page (注销次元) as the app joins it: the menu's delete only
 * opens the confirm, cancelling keeps the concept, confirming deletes it (toast, back, the feed
 * bus told); the backend refuses another user's concept and the page says why.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class ConceptDeleteTest {
    /**
     * Unconfined runs each collector on the caller's thread up to its first suspension, so both
     * are subscribed before the test goes on.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun tearDown() {
        scope.cancel()
        stopKoin()
        BackendServer.stop()
    }

    private fun concept(id: String, creator: String) = buildJsonObject {
        put("conceptId", id); put("creatorId", creator); put("editorId", creator); put("name", "次元$id"); put("type", 1)
        put("versionId", "1"); put("status", 1); put("isDeleted", 0); put("createdAt", 1); put("editAt", 1)
    }

    /**
     * Polls for up to 10 seconds, running the main looper's queued work between checks. It returns
     * the final check, so a timeout fails the assert instead of hanging.
     */
    private fun settle(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return done()
    }

    @Test
    fun deleteAsksFirstThenDeletesOwnConceptOnly() {
        runBlocking { LoginRepository.saveLogin("u1", "t1") }
        BackendServer.table("concepts")["c1"] = concept("c1", "u1")
        // A concept owned by u9, used below to see the backend refuse a delete by u1.
        BackendServer.table("concepts")["c2"] = concept("c2", "u9")
        val events = ArrayList<Any>()
        val bus = ArrayList<Any>()
        val viewModel = ConceptViewModel()
        scope.launch { viewModel.eventFlow.collect { events += it } }
        scope.launch { FeedEventBus.events.collect { bus += it } }

        viewModel.load(ConceptSimple("c1"))
        assertTrue(settle { viewModel.uiState.value.conceptDetail != null })
        // Menu action 5 only opens the confirm, so the concept row must still be there after
        // dismissing.
        SelroZaActionInvoker(viewModel, 5).invoke()
        assertTrue(viewModel.uiState.value.showDeleteConfirm)
        viewModel.dismissDeleteConfirm()
        assertFalse(viewModel.uiState.value.showDeleteConfirm)
        assertNotNull(BackendServer.table("concepts")["c1"])

        SelroZaActionInvoker(viewModel, 5).invoke()
        viewModel.deleteConcept()
        assertTrue(settle { NavigateBack in events })
        // Exactly two events are expected, the toast before the back navigation.
        assertEquals(listOf(ShowToast("注销次元成功"), NavigateBack), events)
        assertTrue(settle { ConceptDeleteEvent in bus })
        assertEquals(null, BackendServer.table("concepts")["c1"])

        // Cleared so that the second view model's events are checked on their own.
        events.clear()
        val other = ConceptViewModel()
        scope.launch { other.eventFlow.collect { events += it } }
        other.load(ConceptSimple("c2"))
        assertTrue(settle { other.uiState.value.conceptDetail != null })
        other.deleteConcept()
        assertTrue(settle { events.isNotEmpty() })
        // The refusal yields only a toast with the server's reason, with no NavigateBack, and the
        // row stays.
        assertEquals(listOf(ShowToast("只能注销自己创建的次元")), events)
        assertNotNull(BackendServer.table("concepts")["c2"])
    }
}
