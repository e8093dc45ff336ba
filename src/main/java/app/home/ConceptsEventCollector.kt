package app.home

import app.feed5.ConceptsEvent
import app.feed5.EmptyStyle
import app.feed5.LoadError
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each instance serves one flow; a kind that mismatches that flow's values fails the cast at
 * runtime.
 */
class ConceptsEventCollector(
    private val viewModel: LoadMoreViewModel,
    private val kind: Int  // 0 = items, 1 = hasMore, else = load state
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> { // items
                @Suppress("UNCHECKED_CAST")
                val items = value as List<MyConceptsListItem>
                viewModel._state.value = viewModel._state.value.copy(items = items)
                Unit
            }
            1 -> { // hasMore
                val hasMore = value as Boolean
                viewModel._state.value =
                    viewModel._state.value.copy(hasMore = hasMore)
                Unit
            }
            else -> { // load state
                val ls = value as ConceptsEvent
                val newState = when (ls) {
                    // viewModel.hasMore is a separate field from the state's hasMore, and is reset
                    // here.
                    EmptyStyle.initial -> {
                        viewModel.hasMore = false
                        viewModel._state.value.copy(
                            isLoading = false,
                            isRefreshing = false,
                            isLoadingMore = false,
                            error = null
                        )
                    }

                    EmptyStyle.ready -> {
                        // Example: flag false with an empty list sets isLoading; flag true sets
                        // isRefreshing instead.
                        val isRefreshing = viewModel.hasMore
                        val hasItems = viewModel._state.value.items.isNotEmpty()
                        viewModel._state.value.copy(
                            isLoading = !isRefreshing && !hasItems,
                            isRefreshing = isRefreshing,
                            isLoadingMore = false,
                            error = null
                        )
                    }

                    EmptyStyle.loading -> {
                        // Only isLoadingMore and error change: true when rows are already present,
                        // false otherwise.
                        val hasItems = viewModel._state.value.items.isNotEmpty()
                        viewModel._state.value.copy(
                            isLoadingMore = hasItems,
                            error = null
                        )
                    }

                    is LoadError -> {
                        viewModel.hasMore = false
                        // Items stay; only the flags are cleared and the message recorded.
                        viewModel._state.value.copy(
                            isLoading = false,
                            isRefreshing = false,
                            isLoadingMore = false,
                            error = ls.message
                        )
                    }
                }
                viewModel._state.value = newState
            }
        }
    }
}
