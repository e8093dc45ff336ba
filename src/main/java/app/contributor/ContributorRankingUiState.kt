package app.contributor

/**
 * The items list excludes the three first-page entries held in topThree.
 */
data class ContributorRankingUiState(
    val items: List<ContributorRankItem>,
    val topThree: TopThreeContributors,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val isLoadingMore: Boolean,
    val hasMore: Boolean,
    val errorMessage: String?
)
