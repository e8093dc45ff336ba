/*
 * Handles two image actions during onboarding. Action 0 saves the image on the IO dispatcher and
 * reports the result as a toast event. Any other action uploads the image and then replaces or
 * removes the first entry of both the thumbnail and full image lists. isUploading is set before
 * the suspending upload and cleared after either result, so the UI can show progress in between.
 */
package app.onboarding

import android.content.Context
import imagesave.ImageSaveError
import imagesave.ImageSavePermissionDenied
import imagesave.ImageSaveSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import media.ImageSaver
import app.upload.UploadFailure
import app.upload.UploadSuccess

suspend fun OnboardingViewModel.ImageActionCoroutine(action: Int, index: String) {
    if (action == 0) {
        val saver = ImageSaver(appContext.value as Context, 9)
        // The save runs on the IO dispatcher, away from the caller's dispatcher.
        val result = withContext(Dispatchers.IO) { saver.save(index) }
        when (result) {
            is ImageSaveSuccess -> {
                events.tryEmit(ShowToastEvent("已保存到相册"))
            }
            is ImageSavePermissionDenied -> {
                events.tryEmit(ShowToastEvent("无法保存图片，请在系统设置中开启照片访问权限"))
            }
            is ImageSaveError -> {
                // If the error message is empty, a generic failure text is shown instead.
                val msg = result.message
                events.tryEmit(
                    ShowToastEvent(
                        msg.ifEmpty { "保存失败，请稍后重试" },
                    ),
                )
            }
        }
    } else {
        state.update { s -> s.copy(isUploading = true) }
        val uploaded = uploadService.upload(index, null)
        when (uploaded) {
            is UploadSuccess -> {
                // A null observationId, or one that is blank after trimming, becomes an empty
                // string and is handled as a failed upload.
                val url = uploaded.data.observationId?.trim().orEmpty()
                if (url.isEmpty()) {
                    // Drop the pending first image again when the upload returned no usable address
                    state.update { s ->
                        val thumbnails = ArrayList(s.thumbnailImages).also { if (it.size > 0) it.removeAt(0) }
                        // selectedIndex always ends at 0: with three thumbnails left, 2 stays at
                        // least 0 and is then capped at 0; with none left, -1 is raised to 0.
                        s.copy(
                            thumbnailImages = thumbnails,
                            fullImages = ArrayList(s.fullImages).also { if (it.size > 0) it.removeAt(0) },
                            selectedIndex = (thumbnails.size - 1).coerceAtLeast(0).coerceAtMost(0),
                            settledIndices = s.settledIndices - 0,
                        )
                    }
                    events.tryEmit(ShowToastEvent("图片上传失败，请重试"))
                } else {
                    // On success, entry 0 of both lists becomes the returned address, index 0 is
                    // removed from settledIndices, and the address is added to
                    // renderedThumbnailUrls.
                    state.update { s ->
                        s.copy(
                            thumbnailImages = ArrayList(s.thumbnailImages).also { if (it.size > 0) it[0] = url },
                            fullImages = ArrayList(s.fullImages).also { if (it.size > 0) it[0] = url },
                            settledIndices = s.settledIndices - 0,
                            renderedThumbnailUrls = s.renderedThumbnailUrls + url,
                        )
                    }
                }
            }
            is UploadFailure -> {
                // A failed upload removes entry 0 the same way as the empty-address case, and each
                // removal first checks that the list is not empty.
                state.update { s ->
                    val thumbnails = ArrayList(s.thumbnailImages).also { if (it.size > 0) it.removeAt(0) }
                    s.copy(
                        thumbnailImages = thumbnails,
                        fullImages = ArrayList(s.fullImages).also { if (it.size > 0) it.removeAt(0) },
                        selectedIndex = (thumbnails.size - 1).coerceAtLeast(0).coerceAtMost(0),
                        settledIndices = s.settledIndices - 0,
                    )
                }
                events.tryEmit(ShowToastEvent("图片上传失败，请重试"))
            }
        }
        state.update { s -> s.copy(isUploading = false) }
    }
}
