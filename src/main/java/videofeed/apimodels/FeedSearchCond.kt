/*
 * Serializable search condition holding one required keyword string.
 */
package videofeed.apimodels

import kotlinx.serialization.Serializable

@Serializable
data class FeedSearchCond(
    val keyword: String,
)
