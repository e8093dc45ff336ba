/*
 * Action carrying new lore notes text, as a CharacterAction subtype.
 */
package app.concept.create

data class UpdateLoreNotes(val notes: String) : CharacterAction()
