/*
 * An event carrying a picked reference image as both its URI and a bitmap.
 */
package imagegen

import android.graphics.Bitmap
import android.net.Uri

public data class OnReferenceImagePicked(
    val uri: Uri,
    val bitmap: Bitmap,
) : ImageEvent()
