package app.ui

import app.likelist.LikeListViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The next-page loader the liked list hands to the player's pager (app.feed.viewmodel.ActionDispatcher
 * 2, kind 5): LikeListViewModel.loadMore of [viewModel].
 */
class LoadFeedSuspend(
    private val viewModel: Any?,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        suspendCoroutineUninterceptedOrReturn<Unit> { cont -> LikeListViewModel.loadMore(viewModel as LikeListViewModel, cont) }
    }
}
