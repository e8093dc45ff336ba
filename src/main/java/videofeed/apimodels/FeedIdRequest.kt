/*
 * Serializable form with one required feedId string, under an explicit serial name.
 */
package videofeed.apimodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.evbevio.videofeed.apimodels.FeedIdRequest")
data class FeedIdRequest(
    val feedId: String,
)
