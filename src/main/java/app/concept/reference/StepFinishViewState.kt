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
) {
    companion object {
        /** The compiled copy with defaults: field i is kept from [state] when bit i of [mask] is set. */
        fun copy(state: StepFinishViewState, referencePreview: Bitmap?, referenceUploadProgress: Int?, isUploadingReference: Boolean, mask: Int) =
            StepFinishViewState(
                if (mask and 1 != 0) state.referencePreview else referencePreview,
                if (mask and 2 != 0) state.referenceUploadProgress else referenceUploadProgress,
                if (mask and 4 != 0) state.isUploadingReference else isUploadingReference,
            )
    }
}
