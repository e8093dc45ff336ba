package app.concept.editor

import android.graphics.Bitmap
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Bitmap jobs run on the IO dispatcher (SuspendWorker kind 15): kind 1 saves the bitmap as a JPEG
 * in a temporary file and gives its path, or null when it cannot be written.
 */
class BitmapTask(
    @JvmField val bitmap: Bitmap,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? {
        val file = File.createTempFile("upload_", ".jpg")
        val written = file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return if (written) file.absolutePath else null
    }
}
