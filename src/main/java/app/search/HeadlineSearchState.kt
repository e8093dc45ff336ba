package app.search

/** The state a headline search tab shows (ConceptTab.Content). */
interface HeadlineSearchState
