/*
 * Serializable result holding an optional FeedContent video, an error tip and an error code, each
 * defaulting to null.
 */
package apimodels4

import com.evbevio.sharedapi.FeedContent
import kotlinx.serialization.Serializable

@Serializable
data class AiVideoResult(
    val video: FeedContent? = null,
    val errorTip: String? = null,
    val errorCode: Long? = null,
)
