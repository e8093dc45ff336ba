package app.selection

/** The featured concept card's content (VectorIcons' SelectedEntryContent). */
data class SelectedEntryUiState(
    val conceptId: String,
    val coverUrl: String,
    val title: String,
    val likeCount: Long,
    val videoCount: Int,
    val cornerText: String,
    val cornerTags: List<String>,
)
