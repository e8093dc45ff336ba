package app.home

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// 0..2 observe the loader's flows; 3..5 request a page load with different flags
suspend fun ObserveConceptsSuspend(kind: Int, viewModel: LoadMoreViewModel) {
    // Kinds 0 to 2 suspend in collect until cancelled or the flow completes.
    when (kind) {
        0 -> {
            // loader must be set before calling.
            viewModel.loader!!.items.collect(ConceptsEventCollector(viewModel, 0))
        }

        1 -> {
            viewModel.loader!!.hasMore.collect(ConceptsEventCollector(viewModel, 1))
        }

        2 -> {
            viewModel.loader!!.loadStateFlow.collect(ConceptsEventCollector(viewModel, 2))
        }

        3 -> {
            viewModel.loadPage(false, false)
        }

        4 -> {
            viewModel.loadPage(true, true)
        }

        else -> {
            viewModel.loadPage(true, false)
        }
    }
}

/** LoadMoreViewModel.refresh (Java, in compiled form) called as the suspend function it is. */
private suspend fun LoadMoreViewModel.loadPage(fromStart: Boolean, isRefresh: Boolean): Any? =
    suspendCoroutineUninterceptedOrReturn { LoadMoreViewModel.refresh(this, fromStart, isRefresh, it) }
