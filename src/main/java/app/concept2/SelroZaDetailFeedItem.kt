package app.concept2

import com.evbevio.sharedapi.ConceptSimple

data class SelroZaDetailFeedItem(
    val feedId: String,
    val title: String,
    val coverUrl: String?,
    val aspectRatio: Float,
    val atConcepts: List<Any?>?,
    val originalIndex: Int
) {
    /** The card's text (the title, or the description when the title is blank). */
    val description: String get() = title
    val cover: String? get() = coverUrl
    /** The concepts the work mentions (its related atConcepts). */
    val mentionedConcepts: List<ConceptSimple>? get() = atConcepts?.filterIsInstance<ConceptSimple>()
}
