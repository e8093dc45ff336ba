package images

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.net.URL

/**
 * The picture at [url], downloaded and decoded; null when it can't be loaded or decoded. It
 * blocks, so callers run it on the IO dispatcher.
 */
fun loadBitmap(url: String): Bitmap? = try {
    URL(url).openStream().use { BitmapFactory.decodeStream(it) }
} catch (e: Exception) {
    null
}
