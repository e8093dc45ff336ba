package app.concept.editor

import android.graphics.Bitmap
import android.net.Uri

/**
 * The concept editor's screen state (ConceptEditViewModel.uiStateFlow): the picked and uploaded
 * avatar and reference image, the upload's progress, and the create/edit submission.
 */
data class ConceptEditState(
    val avatarPreview: Bitmap? = null,
    val avatarLocalUri: Uri? = null,
    val imageToCrop: Bitmap? = null,
    val referenceImagePreview: Bitmap? = null,
    val referenceImageLocalUri: Uri? = null,
    val referenceImageToCrop: Bitmap? = null,
    val showReferenceImage: Boolean = false,
    val showImageOptions: Boolean = false,
    val isCustomTypeEditorPresented: Boolean = false,
    val uploadProgress: Int? = null,
    val isUploading: Boolean = false,
    val isCreating: Boolean = false,
    val createdConceptId: String? = null,
    val submissionError: String? = null,
    val errorMessage: String? = null,
)

/** A one-off event of the concept editor (ConceptEditViewModel.eventFlow). */
sealed class ConceptEditEvent

/** A message for the user (a toast). */
data class ShowMessageEvent(val message: String) : ConceptEditEvent()

/** The concept was created or edited; its id, null when the response carried none. */
data class ConceptSavedEvent(val conceptId: String?) : ConceptEditEvent()

/** An effect the editor asks its screen for (ConceptEditViewModel.pendingFlow). */
sealed class EditorEffect
