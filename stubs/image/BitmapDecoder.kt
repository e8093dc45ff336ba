// Stands in for Coil 3's image and extras helpers (R8-outlined under the renamed name image.BitmapDecoder):
// option is Options.getExtra(key) (a Coil Size read in the tree's form, ui.geometry.Size2), toBitmap Image.toBitmap(), toDrawable Drawable.asImage().
package image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.image.request.OptionsHolder
import coil3.Extras
import coil3.asImage
import coil3.getExtra
import coil3.toBitmap
import ui.geometry.Dimensions
import ui.geometry.Size2

object BitmapDecoder {
    @JvmStatic
    fun <T> option(options: OptionsHolder, key: Extras.Key<T>): T = options.real.getExtra(key)

    @JvmStatic
    @JvmName("sizeOption")
    internal fun option(options: OptionsHolder, key: Extras.Key<coil3.size.Size>): Size2 =
        options.real.getExtra(key).let { Size2(Dimensions.of(it.width), Dimensions.of(it.height)) }

    @JvmStatic
    fun toBitmap(image: coil3.Image): Bitmap = image.toBitmap()

    @JvmStatic
    fun toDrawable(drawable: Drawable): coil3.Image = drawable.asImage()
}
