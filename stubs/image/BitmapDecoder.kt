// Stands in for Coil 3's image and extras helpers (R8-outlined under the renamed name image.BitmapDecoder):
// option is Options.getExtra(key), toBitmap Image.toBitmap(), toDrawable Drawable.asImage().
package image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.image.request.OptionsHolder
import coil3.Extras
import coil3.asImage
import coil3.getExtra
import coil3.toBitmap

object BitmapDecoder {
    @JvmStatic
    fun <T> option(options: OptionsHolder, key: Extras.Key<T>): T = options.real.getExtra(key)

    @JvmStatic
    fun toBitmap(image: coil3.Image): Bitmap = image.toBitmap()

    @JvmStatic
    fun toDrawable(drawable: Drawable): coil3.Image = drawable.asImage()
}
