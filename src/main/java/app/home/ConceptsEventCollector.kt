/*
 * Turns values from a loader's flows into updates of the view model's list UI state. The kind
 * chosen at construction decides whether each value is read as the item list, the hasMore flag or
 * a LoadState. Every emission copies the current stateFlow value and changes only the fields that
 * kind owns. The view model's refreshing flag decides which indicator shows when a refresh starts,
 * and it is cleared on Idle or an error.
 */
package app.home

import app.feed5.LoadState
import app.feed5.LoadError
import kotlinx.coroutines.flow.FlowCollector

class ConceptsEventCollector(
    private val viewModel: LoadMoreViewModel,
    private val kind: Int  // 0 = items, 1 = hasMore, else = load state
) : FlowCollector<Any?> {

    /**
     * A value of the wrong type for this collector's kind fails the cast with ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> { // items
                @Suppress("UNCHECKED_CAST")
                val items = value as List<MyConceptsListItem>
                viewModel.stateFlow.value = viewModel.stateFlow.value.copy(items = items)
                Unit
            }
            1 -> { // hasMore
                val hasMore = value as Boolean
                viewModel.stateFlow.value =
                    viewModel.stateFlow.value.copy(hasMore = hasMore)
                Unit
            }
            else -> { // load state
                val ls = value as LoadState
                val newState = when (ls) {
                    // viewModel.refreshing is a separate field from the state's hasMore, and is reset
                    // here.
                    LoadState.Idle -> {
                        viewModel.refreshing = false
                        viewModel.stateFlow.value.copy(
                            isLoading = false,
                            isRefreshing = false,
                            isLoadingMore = false,
                            error = null
                        )
                    }

                    LoadState.Refreshing -> {
                        // With refreshing true, only the refresh indicator shows. With it false,
                        // isLoading is set only when no items exist: for example, false with three
                        // items sets neither flag.
                        val isRefreshing = viewModel.refreshing
                        val hasItems = viewModel.stateFlow.value.items.isNotEmpty()
                        viewModel.stateFlow.value.copy(
                            isLoading = !isRefreshing && !hasItems,
                            isRefreshing = isRefreshing,
                            isLoadingMore = false,
                            error = null
                        )
                    }

                    // Loading leaves isLoading and isRefreshing as they were, and it marks
                    // load-more only when items already exist.
                    LoadState.Loading -> {
                        val hasItems = viewModel.stateFlow.value.items.isNotEmpty()
                        viewModel.stateFlow.value.copy(
                            isLoadingMore = hasItems,
                            error = null
                        )
                    }

                    is LoadError -> {
                        viewModel.refreshing = false
                        viewModel.stateFlow.value.copy(
                            isLoading = false,
                            isRefreshing = false,
                            isLoadingMore = false,
                            error = ls.message
                        )
                    }
                }
                viewModel.stateFlow.value = newState
            }
        }
    }
}
