/*
 * Holds a single concept id as a CharacterEditorKt data subtype.
 */
package app.concept.create

data class Edit(val conceptId: String) : CharacterEditorKt()
