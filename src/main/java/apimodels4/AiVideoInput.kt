/*
 * Serializable input data; the first three fields must be present when decoding, and the last
 * three may be omitted and default to null.
 */
package apimodels4

import com.evbevio.sharedapi.ConceptRelated
import com.evbevio.sharedapi.FeedContent
import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
@SerialName("com.evbevio.publish.apimodels.AiVideoInput")
data class AiVideoInput(
  val desc: String,
  val related: ConceptRelated,
  val remixFeedId: String,
  val aspectRatio: String? = null,
  val source: String? = null,
  val remixVideo: FeedContent?= null
)
