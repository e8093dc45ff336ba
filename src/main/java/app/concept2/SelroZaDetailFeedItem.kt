package app.concept2

data class SelroZaDetailFeedItem(
    val feedId: String,
    val title: String,
    val coverUrl: String?,
    val aspectRatio: Float,
    val atConcepts: List<Any?>?,
    val originalIndex: Int
)
