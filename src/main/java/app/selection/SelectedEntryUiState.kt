package app.selection

/** The featured concept card's content (VectorIcons' SelectedEntryContent). */
data class SelectedEntryUiState(
    @JvmField val conceptId: String,
    @JvmField val coverUrl: String,
    @JvmField val title: String,
    @JvmField val likeCount: Long,
    @JvmField val videoCount: Int,
    @JvmField val cornerText: String,
    @JvmField val cornerTags: List<String>,
)
