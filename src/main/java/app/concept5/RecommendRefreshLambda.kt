package app.concept5

import kotlinx.coroutines.CoroutineScope

internal class RecommendRefreshLambda(
    private val owner: RecommendRepository,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {
    /** The compiled form (owner, completion, mode), as the Java callers build it. */
    constructor(owner: RecommendRepository, completion: kotlin.coroutines.Continuation<*>?, mode: Int) : this(owner, mode)

    /**
     * The scope argument is unused. Only owner and mode affect the refresh.
     */
    override suspend fun invoke(unused: CoroutineScope) {
        // Mode 0 respects the cache lifetime, any other mode forces a refresh.
        owner.refreshRecommend(mode != 0)
    }
}
