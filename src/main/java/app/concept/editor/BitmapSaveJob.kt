/*
 * Writes a bitmap to a file on the IO dispatcher, then stores the bitmap and its file Uri in
 * uiState, clears that slot's error and resets host fields.
 */
package app.concept.editor

import android.graphics.Bitmap
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ConceptEditViewModel.saveBitmapToState(bitmap: Bitmap) {
    val file = withContext(Dispatchers.IO) {
        saveBitmapToFile(bitmap)
    }
    // The file is saved before any state change, so if saving throws, uiState and the host keep
    // their old values.
    val uri = Uri.fromFile(file)
    uiState.value = uiState.value.copy(
        previewBitmap = bitmap,
        previewUri = uri,
        previewError = null,
        statusMessage = null
    )
    editorHost.setTitle(null)
}

suspend fun ConceptEditViewModel.saveBitmapToStateWithPrompt(bitmap: Bitmap) {
    val file = withContext(Dispatchers.IO) {
        saveBitmapToFile(bitmap)
    }
    val uri = Uri.fromFile(file)
    uiState.value = uiState.value.copy(originalBitmap = bitmap, originalUri = uri, originalError = null)
    editorHost.setPrompt(null)
    editorHost.setFlag(false)
}
