/*
 * Holds the contributor ranking screen's full state, which ContributorRankLoader replaces or
 * copies after each load.
 */
package app.contributor

data class ContributorRankingUiState(
    @JvmField val items: List<ContributorRankItem>,
    @JvmField val topThree: TopThreeContributors,
    @JvmField val isLoading: Boolean,
    @JvmField val isRefreshing: Boolean,
    @JvmField val isLoadingMore: Boolean,
    @JvmField val hasMore: Boolean,
    @JvmField val errorMessage: String?
)
