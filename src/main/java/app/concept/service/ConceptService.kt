package app.concept.service

import app.config.ApiClientHolder
import app.config.ApiSuccess
import app.config.HttpMethod2
import app.config.HttpRequest2
import com.evbevio.sharedapi.ConceptStreamDetail
import com.evbevio.sharedapi.FeedDetail
import markup.QueryParams
import profile.apimodels.ConceptStreamListData
import profile.apimodels.FollowListRequest

/** The concept calls of the identity picker row (renderConceptList) and the comment sheet. */
class ConceptService(private val apiClient: ApiClientHolder) {
    /** The concepts the logged-in user created (the first 50), to speak as; empty when the call fails. */
    suspend fun getConceptStreamDetails(): List<ConceptStreamDetail> {
        val result = apiClient.execute(
            HttpRequest2(ConceptStreamListData.serializer(), HttpMethod2.POST, "/api/app/v1/concept/user-concept/my/list", body = FollowListRequest(1, 50, null))
        )
        return (result as? ApiSuccess)?.data?.list ?: emptyList()
    }

    /** Whether the work [feedId] takes no comments: it is deleted. Unknown (the call failed, no detail) counts as open. */
    suspend fun isCommentClosed(feedId: String): Boolean {
        val result = apiClient.execute(HttpRequest2(FeedDetail.serializer(), HttpMethod2.GET, "/api/app/v1/feed/detail", QueryParams.of("feedId", feedId)))
        // An empty or undecodable detail is as unknown as a failed call.
        val detail: FeedDetail? = (result as? ApiSuccess)?.data
        return detail != null && detail.isDeleted != 0
    }
}
