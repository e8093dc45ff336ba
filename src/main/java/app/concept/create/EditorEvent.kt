package app.concept.create

/** A one-off event of ImageGenViewModel for its screen (ShowToast, ConceptSubmitSuccess), handled by CreateInfoSubmitter. */
sealed class EditorEvent

/** The concept was created or edited (the editor's ConceptSavedEvent); its id, null when the response carried none. */
data class ConceptSubmitSuccess(val conceptId: String?) : EditorEvent()
