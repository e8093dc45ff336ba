package app.concept.create

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.media2.AvatarLoader

class AvatarUploader(
    private val mode: Int,
    private val loader: AvatarLoader,
    private val context: Context,
    private val callback: ImageGenViewModel
) {
    /**
     * Does nothing if no image is picked or its bitmap cannot be loaded. Mode 0 selects avatar
     * cropping, any other mode reference.
     */
    suspend fun upload() {
        val avatarInfo = loader.load() ?: return
        // The bitmap is loaded off the main thread only as a check; just the uri is passed on.
        val bitmap = withContext(Dispatchers.IO) { LoadBitmapFromUri(context, avatarInfo.uri) }
        if (bitmap != null) {
            callback.handleEvent(OnImagePicked(
                avatarInfo.uri,
                if (mode == 0) CropPurpose.AVATAR else CropPurpose.REFERENCE
            ))
        }
    }
}
