/*
 * Holds one immutable snapshot of the image editing screen: parallel thumbnail and full image URL
 * lists addressed by index, per-index sets of generating, failed, blocked, audit-failed and
 * uploading slots, sheet visibility flags, preview data and task progress. Two derived properties
 * judge the selected slot. The first says whether the slot can be used at all. The second,
 * stricter one says whether editing can start.
 */
package app.onboarding

import android.net.Uri

data class ImageEditUiState(
    val title: String,
    val thumbnailImages: List<String>,
    val fullImages: List<String>,
    val selectedIndex: Int,
    val generatingIndices: Set<Int>,
    val failedIndices: Set<Int>,
    val blockedIndices: Set<Int>,
    val auditFailedIndices: Set<Int>,
    val uploadingPickedImageIndices: Set<Int>,
    val renderedThumbnailUrls: Set<String>,
    val showsSystemBackButton: Boolean,
    val isAddMoreSheetVisible: Boolean,
    val isAIGenerateSheetVisible: Boolean,
    val isBetterImageTipsSheetVisible: Boolean,
    val isAIEditSheetVisible: Boolean,
    val sourceImageForEdit: String?,
    val isAllPhotosSheetVisible: Boolean,
    val shouldAutoShowBetterImageTips: Boolean,
    val isImagePreviewPresented: Boolean,
    val previewUrls: List<String>,
    val previewInitialIndex: Int,
    val isUploadingAvatarForCreate: Boolean,
    val isPollingTask: Boolean,
    val taskPercentCompleted: Int?,
    val isUploadingPickedImage: Boolean,
) {
    /**
     * True only when selectedIndex points inside fullImages, that slot is in none of the failed,
     * blocked or audit-failed sets, and its URL is not blank. The generating and uploading sets
     * are not consulted. Example: a fullImages list of size 2 with selectedIndex 2 gives false.
     */
    val isSelectedImageValid: Boolean
        get() {
            val images = fullImages
            if (images.isEmpty()) return false
            val index = selectedIndex
            if (index !in images.indices) return false
            if (failedIndices.contains(index)) return false
            if (blockedIndices.contains(index)) return false
            if (auditFailedIndices.contains(index)) return false
            return images[index].trim().isNotEmpty()
        }

    /**
     * Stricter than isSelectedImageValid: it is also false while an avatar upload for create is
     * running. The index must exist in both lists, so when the lists differ in length, an index
     * that only the longer list covers is rejected.
     */
    val isSelectedEditReady: Boolean
        get() {
            if (isUploadingAvatarForCreate) return false
            if (thumbnailImages.isEmpty() || fullImages.isEmpty()) return false
            val index = selectedIndex
            if (index !in thumbnailImages.indices || index !in fullImages.indices) return false
            if (failedIndices.contains(index) || blockedIndices.contains(index) || auditFailedIndices.contains(index)) return false
            val fullUrl = fullImages[index].trim()
            if (fullUrl.isEmpty()) return false
            // Each URL must parse with both a scheme and a host. A relative path such as
            // "/img/a.png" has no scheme and fails, and any exception while parsing counts as not
            // ready.
            try {
                val uri = Uri.parse(fullUrl)
                if (uri.scheme == null) return false
                if (uri.host == null) return false
            } catch (_: Exception) {
                return false
            }
            val thumbnailUrl = thumbnailImages[index].trim()
            if (thumbnailUrl.isEmpty()) return false
            try {
                val uri = Uri.parse(thumbnailUrl)
                if (uri.scheme == null) return false
                if (uri.host == null) return false
            } catch (_: Exception) {
                return false
            }
            // The trimmed thumbnail must also have been recorded as rendered, so a well-formed
            // thumbnail that has not yet been displayed keeps editing off. The lookup is an exact
            // string match.
            return renderedThumbnailUrls.contains(thumbnailUrl)
        }

    /**
     * Prints every field but labels the output UiState rather than the class name, the same label
     * PromptUiState uses.
     */
    override fun toString(): String =
        "UiState(title=$title, thumbnailImages=$thumbnailImages, fullImages=$fullImages, selectedIndex=$selectedIndex" +
            ", generatingIndices=$generatingIndices, failedIndices=$failedIndices, blockedIndices=$blockedIndices" +
            ", auditFailedIndices=$auditFailedIndices, uploadingPickedImageIndices=$uploadingPickedImageIndices" +
            ", renderedThumbnailUrls=$renderedThumbnailUrls, showsSystemBackButton=$showsSystemBackButton" +
            ", isAddMoreSheetVisible=$isAddMoreSheetVisible, isAIGenerateSheetVisible=$isAIGenerateSheetVisible" +
            ", isBetterImageTipsSheetVisible=$isBetterImageTipsSheetVisible, isAIEditSheetVisible=$isAIEditSheetVisible" +
            ", sourceImageForEdit=$sourceImageForEdit, isAllPhotosSheetVisible=$isAllPhotosSheetVisible" +
            ", shouldAutoShowBetterImageTips=$shouldAutoShowBetterImageTips, isImagePreviewPresented=$isImagePreviewPresented" +
            ", previewUrls=$previewUrls, previewInitialIndex=$previewInitialIndex" +
            ", isUploadingAvatarForCreate=$isUploadingAvatarForCreate, isPollingTask=$isPollingTask" +
            ", taskPercentCompleted=$taskPercentCompleted, isUploadingPickedImage=$isUploadingPickedImage)"
}
