/*
 * Groups the header view state with an optional concept detail and a contributor count.
 */
package app.concept

import com.evbevio.sharedapi.ConceptDetail

data class DetailHeaderUiState(
    val state: DetailHeaderViewState,
    val conceptDetail: ConceptDetail?,
    val contributorCount: Int
)
