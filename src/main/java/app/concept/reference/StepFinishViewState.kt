package app.concept.reference

import android.graphics.Bitmap

/**
 * referenceUploadProgress is null at start and after a failed upload, and 100 once an image is
 * ready.
 */
data class StepFinishViewState(
    val referencePreview: Bitmap?,
    val referenceUploadProgress: Int?,
    val isUploadingReference: Boolean
)
