package app.concept3

import com.evbevio.sharedapi.ConceptDetail

/**
 * Immutable list state; produce updates with copy rather than changing fields.
 */
data class SelroZaListUiState(
    @JvmField val items: List<ConceptDetail>,
    @JvmField val isLoading: Boolean,
    @JvmField val hasMore: Boolean
) {
    companion object {
        /**
         * copy in the compiled form Java callers use (ConceptViewModel.startLoading): each set bit
         * of [keep] (1 items, 4 hasMore) keeps that field of [state]; isLoading is set.
         */
        @JvmStatic
        fun copy(state: SelroZaListUiState, isLoading: Boolean, keep: Int) =
            SelroZaListUiState(
                if (keep and 1 != 0) state.items else emptyList(),
                isLoading,
                if (keep and 4 != 0) state.hasMore else false,
            )
    }
}
