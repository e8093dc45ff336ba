package app.concept

import com.evbevio.sharedapi.ConceptSimple

/**
 * What adding a concept to the picker's selection gave: added, already in it, or the selection
 * was full.
 */
sealed interface AddResult

data class Added(val concept: ConceptSimple) : AddResult

data object AlreadyAdded : AddResult

data object LimitReached : AddResult
