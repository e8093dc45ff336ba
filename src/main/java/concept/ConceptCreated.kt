package concept

/** A concept was created (CreateInfoSubmitter); lists of concepts reload. */
object ConceptCreated : ConceptEvent()
