/*
 * Concept event reporting a feed item's new liked or unliked state.
 */
package concept

data class LikeStatusChanged(
    val feedId: String,
    val isLiked: Boolean
) : ConceptEvent()
