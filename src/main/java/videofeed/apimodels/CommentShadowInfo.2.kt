package videofeed.apimodels

import com.evbevio.sharedapi.ConceptSimple
import kotlinx.serialization.Serializable

/**
 * concept defaults to null, so input may leave it out.
 */
@Serializable
data class CommentShadowInfo(
    val concept: ConceptSimple? = null,
) {
    companion object
}
