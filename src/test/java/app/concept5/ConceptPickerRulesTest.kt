/*
 * Checks the concept picker's add rules through ConceptSelectViewModel. It also checks the
 * recommend cache through RecommendRepository, taken from the global Koin context. The recommend
 * test moves the five-minute window by rewriting the repository's private lastFetchTime with
 * reflection instead of waiting.
 */
package app.concept5

import app.compose2.ComposeLambda
import app.concept.ConceptSelectViewModel
import backend.BackendServer
import com.evbevio.sharedapi.ConceptDetail
import com.evbevio.sharedapi.ConceptFollow
import com.evbevio.zaoci.HostApplication
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The @concept picker's rules: at most five concepts, each once; recommended concepts kept five minutes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class ConceptPickerRulesTest {
    @After
    fun tearDown() {
        stopKoin()
        BackendServer.stop()
    }

    private fun concept(id: String) = buildJsonObject {
        put("conceptId", id); put("creatorId", "u9"); put("editorId", "u9"); put("name", "次元$id"); put("type", 1)
        // createdAt is the number after the id's first character, so "c2" gives 2.
        put("versionId", "1"); put("status", 1); put("isDeleted", 0); put("createdAt", id.drop(1).toLong()); put("editAt", 1)
    }

    @Test
    fun atMostFiveConceptsEachOnce() {
        val viewModel = ConceptSelectViewModel()
        // The lambda is built against the view model, so each call below changes its
        // selectedConcepts.
        val add = ComposeLambda(viewModel, 21, RuntimeEnvironment.getApplication())
        fun detail(id: String) = ConceptDetail(id, "u9", "u9", "次元$id", 1, versionId = "1", status = 1, isDeleted = 0, createdAt = 1, editAt = 1, follow = ConceptFollow(0))

        add(detail("c1"), true)
        // Adding the same id again is refused with a toast, and the list stays as it was.
        add(detail("c1"), true)
        assertEquals("该次元已添加", ShadowToast.getTextOfLatestToast())
        // c2 to c5 fill the five places, and c6, the sixth, is refused.
        for (i in 2..6) add(detail("c$i"), true)
        assertEquals("最多只能添加5个次元", ShadowToast.getTextOfLatestToast())
        // The kept order is the order of adding.
        assertEquals(listOf("c1", "c2", "c3", "c4", "c5"), viewModel.selectedConcepts.value.map { it.conceptId })
    }

    @Test
    fun recommendedConceptsAreFetchedAgainAfterFiveMinutes() {
        BackendServer.table("concepts")["c1"] = concept("c1")
        val repository = GlobalContext.get().get<RecommendRepository>()
        runBlocking { repository.refreshRecommend(false) }
        assertNotNull(repository.findConcept("c1"))

        BackendServer.table("concepts")["c2"] = concept("c2")
        // Within five minutes of the first fetch the call does not fetch again, so c2, added since
        // then, is not found.
        runBlocking { repository.refreshRecommend(false) }
        assertNull(repository.findConcept("c2"))

        // The last fetch five minutes back: the next call fetches again.
        RecommendRepository::class.java.getDeclaredField("lastFetchTime").apply { isAccessible = true }
            .set(repository, Instant.now().minus(Duration.ofMinutes(5)))
        runBlocking { repository.refreshRecommend(false) }
        assertNotNull(repository.findConcept("c2"))
    }
}
