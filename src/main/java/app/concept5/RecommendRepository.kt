/*
 * Fetches recommended concepts with a POST request and publishes the mapped items through
 * itemsFlow. It also caches each returned ConceptDetail by conceptId for findConcept.
 * refreshRecommend uses an AtomicBoolean so an overlapping call returns at once. Unless forced, it
 * skips the request while the last successful fetch is under five minutes old. The flag is cleared
 * in finally, so an exception or early return does not block later refreshes.
 */
package app.concept5

import apimodels.RecommendConceptData
import apimodels.RecommendConceptRequest
import app.config.ApiClientHolder
import app.config.ApiSuccess
import app.config.FailureResult
import app.config.HttpMethod2
import app.config.HttpRequest2
import app.factory.ConceptMappers
import com.evbevio.sharedapi.ConceptDetail
import java.time.Duration
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class RecommendRepository(
    internal val api: ApiClientHolder
) {
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the scope's other children.
     */
    @JvmField
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val fetching = AtomicBoolean(false)
    /**
     * After a successful fetch it holds only ids from that response. findConcept returns null
     * before the first fetch and for any other id.
     */
    private val detailCache = ConcurrentHashMap<String, ConceptDetail>()
    private var fetchJob: Job? = null
    private val cacheTtl: Duration = Duration.ofMinutes(5)
    private val retryDelay: Duration = Duration.ofSeconds(5)
    /**
     * Null until the first successful fetch, so the first refresh always sends a request.
     */
    private var lastFetchTime: Instant? = null
    private val pageSize: Int = 20
    private val itemsState: MutableStateFlow<List<FollowedConceptItem>> = MutableStateFlow(emptyList<FollowedConceptItem>())
    internal val itemsFlow: StateFlow<List<FollowedConceptItem>> = itemsState.asStateFlow()

    internal fun findConcept(conceptId: String): ConceptDetail? =
        detailCache[conceptId]

    internal suspend fun refreshRecommend(forceRefresh: Boolean) {
        // Only one fetch at a time; concurrent callers simply return.
        if (!fetching.compareAndSet(false, true)) return
        try {
            val now = Instant.now()
            val last = lastFetchTime
            // Example: a call four minutes after the last fetch skips the request. At exactly five
            // minutes the >= comparison lets it through.
            if (forceRefresh || last == null || Duration.between(last, now) >= cacheTtl) {
                val request = RecommendConceptRequest(0, pageSize, null, "")
                val apiKey = RecommendConceptData.serializer()
                val callback = api.execute(
                    HttpRequest2(apiKey, HttpMethod2.POST, "/api/app/v1/concept/recommend", body = request)
                )
                when (callback) {
                    is ApiSuccess -> {
                        // A null payload returns early. finally still clears the flag, and
                        // lastFetchTime stays as it was.
                        val payload = callback.data as RecommendConceptData? ?: return
                        // If two entries share a conceptId, associateBy keeps the later one.
                        val fresh = payload.list.associateBy { it.conceptId }
                        detailCache.putAll(fresh)
                        // putAll overwrites matching ids and retainAll then drops ids missing from
                        // this response, leaving only the fresh set.
                        detailCache.keys.retainAll(fresh.keys)
                        val page = ConceptMappers.toConceptSearchResult(payload)
                        itemsState.value = page.items
                        // Set only on success, so a failure or null payload does not start the
                        // five-minute window and the next call tries again.
                        lastFetchTime = Instant.now()
                    }
                    is FailureResult -> Unit
                }
            }
        } finally {
            fetching.set(false)
        }
    }

    companion object {
        /** refreshRecommend under the name its suspension frame (LoadContinuation) re-enters. */
        @JvmStatic
        suspend fun refreshRecommend(owner: RecommendRepository, forceRefresh: Boolean) = owner.refreshRecommend(forceRefresh)
    }
}
