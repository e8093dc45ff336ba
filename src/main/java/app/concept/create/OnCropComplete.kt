package app.concept.create

import android.graphics.Bitmap

/**
 * 裁剪完成.
 */
data class OnCropComplete(
    val bitmap: Bitmap,
    val purpose: CropPurpose,
) : CropEvent()
