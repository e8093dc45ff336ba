package app.creator

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The creator page's banner images; [previewIndex] is the image the full-screen preview opens at,
 * -1 while it is closed.
 */
data class CreatorUiState(val imageUrls: List<String> = emptyList(), val previewIndex: Int = -1)

/** State of the creator page (ComposeLambda type 10 shows its image preview). */
class CreatorViewModel : ViewModel() {

    val uiState = MutableStateFlow(CreatorUiState())

    /** Closes the preview; the images stay. */
    fun dismissImagePreview() {
        uiState.update { it.copy(previewIndex = -1) }
    }
}
