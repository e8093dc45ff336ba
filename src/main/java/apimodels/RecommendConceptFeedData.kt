/*
 * Serializable page of recommended concept feeds, plus the session, cursor and next page number
 * needed to fetch more.
 */
package apimodels

import com.evbevio.sharedapi.FeedDetail
import kotlinx.serialization.Serializable

@Serializable
data class RecommendConceptFeedData(
    val list: List<FeedDetail>,
    val sessionId: String,
    val cursor: String,
    val hasMore: Boolean,
    val nextPageNo: Int
)
