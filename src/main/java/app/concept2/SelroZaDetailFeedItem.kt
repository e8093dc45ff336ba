package app.concept2

data class SelroZaDetailFeedItem(
    val id: String,
    val title: String,
    val coverUrl: String?,
    val aspectRatio: Float,
    val atConcepts: List<Any?>?,
    val index: Int
)
