package app.concept3

/**
 * Immutable list state; produce updates with copy rather than changing fields.
 */
data class SelroZaListUiState(
    val items: List<UiMessage>,
    val isLoading: Boolean,
    val hasMore: Boolean
)
