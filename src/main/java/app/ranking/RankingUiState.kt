package app.ranking

/** A page of the concept ranking (ComposeLambda type 22). */
data class RankingUiState(val items: List<RankingItem> = emptyList(), val isLoading: Boolean = false, val errorMessage: String? = null)
