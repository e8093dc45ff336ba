package app.concept.create

/**
 * Base of the concept editor's events: Edit (the concept being edited, held as the form holder's
 * third) and OnImagePicked.
 */
abstract class CharacterEditorKt
