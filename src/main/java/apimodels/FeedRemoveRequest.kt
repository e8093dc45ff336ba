/*
 * Serializable request body carrying a required feed id and concept id.
 */
package apimodels

import kotlinx.serialization.Serializable

@Serializable
data class FeedRemoveRequest(
    val feedId: String,        // feed-id
    val conceptId: String      // concept-id
)
