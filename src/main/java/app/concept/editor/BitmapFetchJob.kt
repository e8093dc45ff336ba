/*
 * Loads a bitmap on the IO dispatcher, then copies it into one preview field of uiState; a null
 * result leaves the state untouched.
 */
package app.concept.editor

import images.loadBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ConceptEditViewModel.loadBitmapIntoState(url: String) {
    val bitmap = withContext(Dispatchers.IO) {
        loadBitmap(url)
    }
    if (bitmap != null) uiState.value = uiState.value.copy(referenceImagePreview = bitmap)
}

// Only applies the bitmap if the draft still points at the same url.
suspend fun ConceptEditViewModel.loadBitmapIntoStateIfCurrent(url: String) {
    val bitmap = withContext(Dispatchers.IO) {
        loadBitmap(url)
    }
    // The draft url is read only after loading finishes, so if the url changed meanwhile the stale
    // bitmap is dropped.
    if (bitmap != null && editorHost.getDraft().avatarURL == url) {
        uiState.value = uiState.value.copy(avatarPreview = bitmap)
    }
}
