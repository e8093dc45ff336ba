/*
 * Serializable wrapper around a list of ConceptSimple, encoded under a fixed serial name instead
 * of its class path.
 */
package app.coroutine

import com.evbevio.sharedapi.ConceptSimple
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.evbevio.videofeed.features.singlevideofeed.pageview.FeedPlayData")
data class FeedPlayData(
    val list: List<ConceptSimple>
)
