package app.comment.list

import com.evbevio.sharedapi.ConceptSimple

/**
 * The concept picker's UI state (ConceptSelectionSheetKt): the selected tab (a ConceptTab value),
 * one shared loading flag, the recommend list with its selected concept, and the recent, followed
 * and created lists, each with its own reached-end flag.
 */
data class ComposeHelpersState(
    @JvmField val selectedTab: Int = ConceptTab.RECOMMEND.value,
    @JvmField val loading: Boolean = false,
    @JvmField val recommendItems: List<ConceptSimple> = emptyList(),
    @JvmField val selectedConcept: ConceptSimple? = null,
    @JvmField val recentItems: List<ConceptSimple> = emptyList(),
    @JvmField val recentReachedEnd: Boolean = false,
    @JvmField val followedItems: List<ConceptSimple> = emptyList(),
    @JvmField val followedReachedEnd: Boolean = false,
    @JvmField val createdItems: List<ConceptSimple> = emptyList(),
    @JvmField val createdReachedEnd: Boolean = false,
)
