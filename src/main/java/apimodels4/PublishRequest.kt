/*
 * Serializable publish request. Decoding fails unless type is present, despite its default of 0,
 * and related has no default.
 */
package apimodels4

import com.evbevio.sharedapi.FeedContent

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class PublishRequest(
    @Required val type: Int = 0, val title: String? = null, val desc: String? = null,
    val content: FeedContent? = null, val feedId: String? = null,
    val claimType: Int? = null, val youngClaimType: Int? = null, val related: RelatedContent
)
