/*
 * Holds one screen's state as a single immutable value: the avatar and its upload, concept
 * submission, the image picker and cropper, an optional reference image, the custom type editor,
 * description editing with mentions, and two prompt-generation flags. Every field has a default,
 * so FirstStepState() is the empty starting state. Changes are made by copying and writing the
 * copy back to a state flow, as FirstStepCallback does with upload progress and the reference
 * image fields.
 */
package app.concept.editor

import android.graphics.Bitmap
import android.net.Uri

/**
 * The companion's copy passes fields to this constructor by position, so adding or reordering a
 * field here also shifts the mask bits there. uploadProgress receives UploadProgress.percentage
 * from FirstStepCallback.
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
) {
    /**
     * Bit 512, the slot of isReferenceImageEnabled, is never tested. That field and the last three
     * (mentionInsertString and both prompt-generation flags) always come from the state. For
     * example, mask 5 (1 + 4) keeps avatarPreview and uploadProgress from the state and takes
     * every other maskable field from the arguments. A caller that wants to change one field must
     * therefore set every other bit.
     */
    companion object {
        /**
         * The compiled copy with defaults as the image pick calls it (CoroutineTask 16): the
         * fields but isReferenceImageEnabled and the last three, then the mask; field i is kept
         * from [state] when bit i of [mask] is set, else the passed value is taken.
         */
        fun copy(
            state: FirstStepState,
            avatarPreview: Bitmap?,
            avatarLocalUri: Uri?,
            uploadProgress: Int?,
            isUploadingAvatar: Boolean,
            isCreatingConcept: Boolean,
            submissionError: String?,
            createdConceptId: String?,
            imageToCrop: Bitmap?,
            isPickingImage: Boolean,
            referenceImagePreview: Bitmap?,
            referenceImageLocalUri: Uri?,
            referenceImageToCrop: Bitmap?,
            isCustomTypeEditorPresented: Boolean,
            isDescriptionEditing: Boolean,
            selectedMention: Any?,
            isMentionListPresented: Boolean,
            mask: Int,
        ) = FirstStepState(
            if (mask and 1 != 0) state.avatarPreview else avatarPreview,
            if (mask and 2 != 0) state.avatarLocalUri else avatarLocalUri,
            if (mask and 4 != 0) state.uploadProgress else uploadProgress,
            if (mask and 8 != 0) state.isUploadingAvatar else isUploadingAvatar,
            if (mask and 16 != 0) state.isCreatingConcept else isCreatingConcept,
            if (mask and 32 != 0) state.submissionError else submissionError,
            if (mask and 64 != 0) state.createdConceptId else createdConceptId,
            if (mask and 128 != 0) state.imageToCrop else imageToCrop,
            if (mask and 256 != 0) state.isPickingImage else isPickingImage,
            state.isReferenceImageEnabled,
            if (mask and 1024 != 0) state.referenceImagePreview else referenceImagePreview,
            if (mask and 2048 != 0) state.referenceImageLocalUri else referenceImageLocalUri,
            if (mask and 4096 != 0) state.referenceImageToCrop else referenceImageToCrop,
            if (mask and 8192 != 0) state.isCustomTypeEditorPresented else isCustomTypeEditorPresented,
            if (mask and 16384 != 0) state.isDescriptionEditing else isDescriptionEditing,
            if (mask and 32768 != 0) state.selectedMention else selectedMention,
            if (mask and 65536 != 0) state.isMentionListPresented else isMentionListPresented,
            state.mentionInsertString,
            state.isGeneratingRoleDescPrompt,
            state.isGeneratingRoleCharacterPrompt,
        )
    }
}
