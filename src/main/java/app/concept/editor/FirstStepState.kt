package app.concept.editor

import android.graphics.Bitmap
import android.net.Uri

/**
 * UI state of the first editor step, replaced through copy() on each update. Flags default to
 * false and optional values to null, so the default instance is an idle, empty step.
 */
data class FirstStepState(
    val avatarPreview: Bitmap? = null,
    val avatarLocalUri: Uri? = null,
    val uploadProgress: Int? = null,
    val isUploadingAvatar: Boolean = false,
    val isCreatingConcept: Boolean = false,
    val submissionError: String? = null,
    val createdConceptId: String? = null,
    val imageToCrop: Bitmap? = null,
    val isPickingImage: Boolean = false,
    val isReferenceImageEnabled: Boolean = false,
    val referenceImagePreview: Bitmap? = null,
    val referenceImageLocalUri: Uri? = null,
    val referenceImageToCrop: Bitmap? = null,
    val isCustomTypeEditorPresented: Boolean = false,
    val isDescriptionEditing: Boolean = false,
    val selectedMention: Any? = null,
    val isMentionListPresented: Boolean = false,
    val mentionInsertString: String? = null,
    val isGeneratingRoleDescPrompt: Boolean = false,
    val isGeneratingRoleCharacterPrompt: Boolean = false
)
