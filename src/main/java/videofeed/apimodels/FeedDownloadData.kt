/*
 * Serializable holder for one required downloadUrl string; decoding fails without it.
 */
package videofeed.apimodels

import kotlinx.serialization.Serializable

@Serializable
data class FeedDownloadData(
    val downloadUrl: String,
)
