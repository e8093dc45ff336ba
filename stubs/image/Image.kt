// Stands in for coil3.Image and coil3.BitmapImage (renamed image.Image, image.BitmapImage); BitmapImage(bitmap)
// is Coil's bitmap.asImage().
package image

import android.graphics.Bitmap
import coil3.asImage

typealias Image = coil3.Image
typealias BitmapImage = coil3.BitmapImage

fun BitmapImage(bitmap: Bitmap): BitmapImage = bitmap.asImage()
