/*
 * A result giving an image's type, its uploaded URL and, optionally, a bitmap.
 */
package imagegen

import android.graphics.Bitmap

public data class ImageResult(
    val imageType: ImageType,
    val uploadedURL: String,
    val bitmap: Bitmap?,
) : ImageGeneratorResult()
