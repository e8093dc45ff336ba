/*
 * Immutable value holding text and content plus nullable thumbnail, id, link and shadow fields.
 */
package app.feed2

data class MessageExtracted(
    val text: String,
    val content: String,
    val thumbnailUrl: String?,
    val commentId: String?,
    val feedId: String?,
    val conceptId: String?,
    val conceptName: String?,
    val webUrl: String?,
    val appLink: String?,
    val shadowType: Int?,
    val shadowId: String?
)
