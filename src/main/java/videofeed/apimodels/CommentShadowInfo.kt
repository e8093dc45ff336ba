/*
 * Serializable holder for an optional ConceptSimple, null when the field is missing.
 */
package videofeed.apimodels

import com.evbevio.sharedapi.ConceptSimple
import kotlinx.serialization.Serializable

@Serializable
data class CommentShadowInfo(
    val concept: ConceptSimple? = null,
) {
    companion object
}
