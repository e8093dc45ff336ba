/*
 * Holds the title and placeholder text for the name and description sections.
 */
package app.concept.editor

data class FirstStepCopy(
    val nameSectionTitle: String,
    val namePlaceholder: String,
    val descriptionSectionTitle: String,
    val descriptionPlaceholder: String
)
