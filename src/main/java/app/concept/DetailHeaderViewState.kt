/*
 * Holds the display fields of a detail header; duration falls back to "00:00" when a caller omits
 * it.
 */
package app.concept

import com.evbevio.sharedapi.ConceptRelated

data class DetailHeaderViewState(
    val imageURL: String?,
    val avatarURL: String?,
    val duration: String = "00:00",
    val viewCount: Int,
    val title: String,
    val author: String,
    val creatorId: String ,
    val likeCount: Int,
    val tags: List<String>,
    val description: String,
    val related: ConceptRelated?
) {
    companion object {
        /**
         * A blank placeholder: texts and tags empty, counts zero, URLs and related null, duration
         * left at its default.
         */
        val EMPTY = DetailHeaderViewState(
            imageURL = null,
            avatarURL = null,
            viewCount = 0,
            title = "",
            author = "",
            creatorId = "",
            likeCount = 0,
            tags = emptyList(),
            description = "",
            related = null
        )
    }
}
