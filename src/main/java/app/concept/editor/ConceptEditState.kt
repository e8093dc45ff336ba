package app.concept.editor

/** A one-off event of the concept editor (ConceptEditViewModel.eventFlow). */
sealed class ConceptEditEvent

/** The same events under the name ShowToast and EditorEventCollector give them. */
typealias UploadEvent = ConceptEditEvent

/** The concept was created or edited; its id, null when the response carried none. */
data class ConceptSavedEvent(val conceptId: String?) : ConceptEditEvent()

/** An effect the editor asks its screen for (ConceptEditViewModel.pendingFlow). */
sealed class EditorEffect
