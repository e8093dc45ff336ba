package app.post

/**
 * One post as a card shows it: who wrote it, its text and its picture (none when null).
 */
data class PostItem(
    val postId: String,
    val authorName: String,
    val authorAvatar: String? = null,
    val text: String = "",
    val imageUrl: String? = null,
)
