/*
 * Concept event reporting that the concept with the given id was edited.
 */
package concept

data class ConceptEdited(
    val conceptId: String
) : ConceptEvent()
