/*
 * Serializable wrapper that carries a single feed identifier string, feedId.
 */
package apimodels4

import kotlinx.serialization.Serializable

@Serializable
data class PublishResult(
    val feedId: String
)
