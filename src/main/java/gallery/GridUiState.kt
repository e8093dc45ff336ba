package gallery

/** A grid's items and whether its next page is loading (CropLambda 21 draws them and the footer). */
data class GridUiState(
    val items: List<Any?> = emptyList(),
    val isLoadingMore: Boolean = false,
)
