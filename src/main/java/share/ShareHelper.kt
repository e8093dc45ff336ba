package share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream
import java.net.URL

/**
 * The WeChat share's helper over the app context (a Koin single, ModuleDefinition): it fetches the
 * shared page's thumbnail.
 */
class ShareHelper(val context: Context) {
    /**
     * The picture at [url] as WeChat's thumbData takes it: a JPEG at most 150 px a side (WeChat
     * refuses thumbnails over 32 KB); null when it can't be loaded or decoded.
     */
    fun loadThumbnail(url: String): ByteArray? {
        val bitmap = try {
            URL(url).openStream().use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        } ?: return null
        val scale = minOf(1f, 150f / maxOf(bitmap.width, bitmap.height))
        val thumb = Bitmap.createScaledBitmap(bitmap, maxOf(1, (bitmap.width * scale).toInt()), maxOf(1, (bitmap.height * scale).toInt()), true)
        return ByteArrayOutputStream().also { thumb.compress(Bitmap.CompressFormat.JPEG, 80, it) }.toByteArray()
    }
}
