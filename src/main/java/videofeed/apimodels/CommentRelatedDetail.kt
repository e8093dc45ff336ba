package videofeed.apimodels

import com.evbevio.sharedapi.ConceptSimple
import com.evbevio.sharedapi.UserDetail
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so either key may be absent when decoding.
 */
@Serializable
data class CommentRelatedDetail(
    val atConcepts: List<ConceptSimple>? = null,
    val atUsers: List<UserDetail>? = null
)
