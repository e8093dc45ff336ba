package descriptioneditor.ui

import androidx.compose.runtime.t2
import app.upload.UploadProgress

/**
 * Upload progress callbacks (SuspendWorker kind 16): kind 0 shows the percentage in the view model's
 * upload state while the upload runs.
 */
class UploadCallback(@JvmField val viewModel: UploadViewModel, @JvmField val kind: Int) : (UploadProgress) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(progress: UploadProgress) {
        (viewModel.uploadState as t2<Any?>).value = UploadState(progress.percentage, true, false)
    }
}
