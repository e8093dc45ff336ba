package concept

/** A concept was deregistered (ConceptActionCoroutine's delete); lists showing it reload. */
object ConceptDeleteEvent : ConceptEvent()
