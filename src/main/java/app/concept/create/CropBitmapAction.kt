/*
 * Crops the visible part of a scaled and panned image to a square bitmap for onCropped. invoke
 * uses the current scale and offsets to map a crop square, centred in the packed container size,
 * back into bitmap pixels. It cuts that region out, keeps its centre square and scales it to
 * cropSize, capped at 1024. Non-positive sizes, empty regions or exceptions mean onCropped is not
 * called.
 */
package app.concept.create

import android.graphics.Bitmap
import androidx.compose.runtime.o2_2
import androidx.compose.runtime.z0_2
import kotlin.math.roundToInt
import n3.a

class CropBitmapAction(
    val bitmap: Bitmap,
    val transform: y1.d_2,
    val cropSize: Int,
    val onCropped: (Bitmap) -> Unit,
    val offset: z0_2<n3.l_2>,
    val scale: o2_2,
    val offsetX: o2_2,
    val offsetY: o2_2,
): () -> Unit {
    override operator fun invoke() {
        // Container size packed as width in the high and height in the low 32 bits
        val data = offset.value.a

        val currentScale = scale.g()
        val currentOffsetX = offsetX.g()
        val currentOffsetY = offsetY.g()

        var resizedBitmap: Bitmap? = null
        // A non-positive cropSize or container width skips all work.
        if (cropSize > 0) {
            val containerWidthRaw = (data shr 32).toInt()
            if (containerWidthRaw > 0) {
                val containerCenterX = containerWidthRaw / 2f
                val containerHeightRaw = (data and 0xFFFFFFFFL).toInt()
                val containerCenterY = containerHeightRaw / 2f

                // Example: a 1000 by 800 container with cropSize 600 gives cropLeft 200 and
                // cropTop 100.
                val cropLeft = (containerWidthRaw - cropSize) / 2f
                val cropTop = (containerHeightRaw - cropSize) / 2f

                try {
                    // Continuing the example, a transform size of 500 by 400 at scale 2 with zero
                    // offsets puts imageLeft and imageTop at 0.
                    val scaledWidth = transform.a.width * currentScale
                    val scaledHeight = transform.a.height * currentScale

                    val imageLeft = containerCenterX - scaledWidth / 2f + currentOffsetX
                    val imageTop = containerCenterY - scaledHeight / 2f + currentOffsetY

                    // Dividing by the scale alone treats the unscaled transform size as bitmap
                    // pixels, so in the example the 600 side maps to 300.
                    val displayToBitmapScale = cropSize / currentScale

                    // Origins clamp at 0 and sizes stop at the bitmap edge: cropX is 100 and cropY
                    // is 50, and a 500 by 400 bitmap keeps 300 by 300.
                    val cropXInBitmap = maxOf(0f, (cropLeft - imageLeft) / currentScale).roundToInt()
                    val cropYInBitmap = maxOf(0f, (cropTop - imageTop) / currentScale).roundToInt()
                    val cropWidthInBitmap = minOf(displayToBitmapScale, bitmap.width.toFloat() - cropXInBitmap).roundToInt()
                    val cropHeightInBitmap = minOf(displayToBitmapScale, bitmap.height.toFloat() - cropYInBitmap).roundToInt()

                    if (cropWidthInBitmap > 0 && cropHeightInBitmap > 0) {
                        val croppedBitmap = Bitmap.createBitmap(
                            bitmap,
                            cropXInBitmap.coerceIn(0, bitmap.width - 1),
                            cropYInBitmap.coerceIn(0, bitmap.height - 1),
                            cropWidthInBitmap.coerceIn(1, bitmap.width - cropXInBitmap),
                            cropHeightInBitmap.coerceIn(1, bitmap.height - cropYInBitmap)
                        )
                        val targetSize = minOf(cropSize, 1024)
                        minOf(cropWidthInBitmap, cropHeightInBitmap)
                        // Centre square of the crop, scaled to the target size
                        val size = minOf(croppedBitmap.width, croppedBitmap.height)
                        val squareBitmap = Bitmap.createBitmap(
                            croppedBitmap,
                            (croppedBitmap.width - size) / 2,
                            (croppedBitmap.height - size) / 2,
                            size,
                            size
                        )
                        resizedBitmap = Bitmap.createScaledBitmap(squareBitmap, targetSize, targetSize, true)
                    }
                } catch (e: Exception) {
                    // Any exception, such as createBitmap rejecting the region, is only logged,
                    // and resizedBitmap stays null.
                    e.printStackTrace()
                }
            }
        }

        if (resizedBitmap != null) {
            onCropped.invoke(resizedBitmap)
        }
    }
}
