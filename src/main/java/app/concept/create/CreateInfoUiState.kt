/*
 * Combines CreateInfoFormState with the screen's loading, submitting, upload, error, cropping,
 * sheet and editor flags in one immutable snapshot.
 */
package app.concept.create

import android.graphics.Bitmap

/**
 * Only isPickingImage has a default, so every other value, including a null imageToCrop or
 * cropPurpose, must be passed explicitly.
 */
data class CreateInfoUiState(
    val formState: CreateInfoFormState,
    val isEditingMode: Boolean,
    val isLoading: Boolean,
    val isSubmitting: Boolean,
    val isUploadingAvatar: Boolean,
    val isUploadingReference: Boolean,
    val uploadProgress: Int,
    val error: String?,
    val submissionSuccess: Boolean,
    val isPickingImage: Boolean = false,
    val imageToCrop: Bitmap?,
    val cropPurpose: CropPurpose?,
    val isAvatarSheetVisible: Boolean,
    val isReferenceSheetVisible: Boolean,
    val isDescriptionEditing: Boolean,
    val isShowingMentionList: Boolean,
    val isLoreEditing: Boolean,
    val isCustomTypeEditorVisible: Boolean,
)
