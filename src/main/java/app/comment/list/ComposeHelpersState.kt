package app.comment.list

import com.evbevio.sharedapi.ConceptSimple

/**
 * The concept picker's UI state (ConceptSelectionSheetKt): the selected tab (a ConceptTab value),
 * one shared loading flag, the recommend list with its selected concept, and the recent, followed
 * and created lists, each with its hasMore flag: true while more pages follow (the
 * list then ends in the loader item that asks for the next page), false once the last page is in
 * (the list ends in the no-more footer).
 */
data class ComposeHelpersState(
    @JvmField val selectedTab: Int = ConceptTab.RECOMMEND.value,
    @JvmField val loading: Boolean = false,
    @JvmField val recommendItems: List<ConceptSimple> = emptyList(),
    @JvmField val selectedConcept: ConceptSimple? = null,
    @JvmField val recentItems: List<ConceptSimple> = emptyList(),
    @JvmField val recentHasMore: Boolean = false,
    @JvmField val followedItems: List<ConceptSimple> = emptyList(),
    @JvmField val followedHasMore: Boolean = false,
    @JvmField val createdItems: List<ConceptSimple> = emptyList(),
    @JvmField val createdHasMore: Boolean = false,
)
