/*
 * Plain description of one media attachment: location, type code, size and creator.
 */
package app.comment3

data class CommentMediaUI(
    val url: String,
    val type: Int,
    val width: Int,
    val height: Int,
    val creatorId: String
)
