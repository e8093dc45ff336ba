package app.channel

import apimodels.FollowFollowConceptRequest
import apimodels.SearchConceptData
import apimodels.SearchConceptRequest
import app.config.ApiClientHolder
import app.config.ApiSuccess
import app.config.FailureResult
import app.config.HttpMethod2
import app.config.HttpRequest2
import com.evbevio.sharedapi.ConceptDetail
import kotlinx.serialization.builtins.serializer

/** One page of the concept search: the concepts found, the next page's cursor, and whether there is one. */
data class ConceptSearchPage(val cursor: String?, val list: List<ConceptDetail>, val hasMore: Boolean)

/**
 * The concept search list's data (SearchViewModel): pages of concepts matching a keyword, and the
 * follow toggle of one of them.
 */
class SearchRepository(val api: ApiClientHolder) {
    /** The page the request asks for; a failed request throws with the server's message. */
    suspend fun searchConcepts(request: SearchConceptRequest): ConceptSearchPage =
        when (val result = api.execute(HttpRequest2(SearchConceptData.serializer(), HttpMethod2.POST, "/api/app/v1/concept/search", body = request))) {
            is ApiSuccess -> ConceptSearchPage(result.data.cursor, result.data.list.map { it as ConceptDetail }, result.data.hasMore)
            is FailureResult -> throw IllegalStateException(result.message)
        }

    /** Unfollows when [currentStatus] is 1 (followed), else follows; true when the server agreed. */
    suspend fun toggleFollow(conceptId: String, currentStatus: Int): Boolean {
        val path = if (currentStatus == 1) "/api/app/v1/follow/unfollow-concept" else "/api/app/v1/follow/follow-concept"
        return api.execute(HttpRequest2(Unit.serializer(), HttpMethod2.POST, path, body = FollowFollowConceptRequest(conceptId))) is ApiSuccess
    }
}
