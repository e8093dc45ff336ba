/*
 * Reads the picked media from the loader, checks on the IO dispatcher that its URI decodes to a
 * bitmap, and only then sends an OnImagePicked event to the view model. Because the class is a
 * suspend function of CoroutineScope, an instance can be invoked with a scope like a suspend
 * lambda.
 */
package app.concept.create

import android.content.Context
import android.graphics.BitmapFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.media2.MediaSource
import kotlin.coroutines.Continuation

class AvatarUploader(
    private val loader: MediaSource,
    private val context: Context,
    private val callback: ImageGenViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = upload()

    suspend fun upload() {
        // When the loader gives no media, the method returns and no event is sent.
        val avatarInfo = loader.getMediaData() ?: return
        val bitmap = withContext(Dispatchers.IO) {
            // A null stream, a failed decode or any thrown exception all leave bitmap null; the
            // bitmap is used only as this check and is not passed on.
            runCatching { context.contentResolver.openInputStream(avatarInfo.uri)?.use { BitmapFactory.decodeStream(it) } }.getOrNull()
        }
        if (bitmap != null) {
            // A mode of 0 asks for avatar cropping, and any other value asks for reference
            // cropping.
            callback.handleEvent(OnImagePicked(
                avatarInfo.uri,
                if (mode == 0) CropPurpose.AVATAR else CropPurpose.REFERENCE
            ))
        }
    }
}
