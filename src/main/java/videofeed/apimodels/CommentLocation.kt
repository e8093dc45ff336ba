/*
 * Serializable location record in which every field is optional and decodes as null when absent.
 */
package videofeed.apimodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.evbevio.videofeed.apimodels.CommentLocation")
data class CommentLocation(
    val ip: String? = null,
    val country: String? = null,
    val province: String? = null,
    val city: String? = null
)
