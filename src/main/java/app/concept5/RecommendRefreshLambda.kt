package app.concept5

import kotlinx.coroutines.CoroutineScope

internal class RecommendRefreshLambda(
    private val owner: RecommendRepository,
    private val mode: Int
) {
    /**
     * The scope argument is unused. Only owner and mode affect the refresh.
     */
    internal suspend operator fun invoke(unused: CoroutineScope) {
        // Mode 0 respects the cache lifetime, any other mode forces a refresh.
        owner.refreshRecommend(mode != 0)
    }
}
