/*
 * Serializable data holder for a create request; aspectRatio and source default to null.
 */
package apimodels4

import kotlinx.serialization.Serializable

@Serializable
data class AiVideoCreateRequest(
    val desc: String,
    val related: AiRelatedIds,
    val remixFeedId: String,
    val aspectRatio: String? = null,
    val source: String? = null
)
