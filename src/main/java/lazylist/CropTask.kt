package lazylist

import android.graphics.Bitmap
import app.concept.editor.BitmapTask
import app.ui4.MessageUi
import app.upload.UploadResult
import app.upload.UploadService
import feed.FeedHomeViewModel
import kotlinx.coroutines.CoroutineScope
import selection.SelectionOps
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Uploads a cropped image into the gallery slot [index] that CropLambda 20 opened for it ([kind]
 * 1): the bitmap is saved as a JPEG, uploaded, and its URL fills the slot; while it runs the
 * gallery counts as uploading. A failed save or upload leaves the slot empty.
 */
class CropTask(
    @JvmField val viewModel: FeedHomeViewModel,
    @JvmField val bitmap: Bitmap,
    @JvmField val index: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.uiState
        state.update { it.copy(isUploading = true) }
        val path = withContext(Dispatchers.IO) { BitmapTask(bitmap, null, 1).invoke(this) }
        val result = path?.let { MessageUi.getKoin().get<UploadService>().upload(it, null) }
        val url = ((result as? UploadResult.Success)?.data?.url).orEmpty()
        state.update { current ->
            val urls = current.imageUrls.toMutableList()
            if (index in urls.indices) urls[index] = url
            current.copy(imageUrls = urls, filled = SelectionOps.fromList(urls), isUploading = false)
        }
    }
}
