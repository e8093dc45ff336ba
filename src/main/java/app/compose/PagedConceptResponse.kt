/*
 * One page of concept details, with the cursor, next page number and hasMore flag used for paging.
 */
package app.compose

import com.evbevio.sharedapi.ConceptDetail

internal data class PagedConceptResponse(
    val cursor     : String,
    val hasMore    : Boolean,
    val nextPageNo : Int,
    val list       : List<ConceptDetail>,
)
