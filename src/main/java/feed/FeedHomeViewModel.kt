package feed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The image gallery an editor fills (CropLambda 19/20, the service's imageCropper): a cropped
 * image gets a new slot and is uploaded into it (lazylist.CropTask).
 */
class FeedHomeViewModel : ViewModel() {
    val uiState = MutableStateFlow(GalleryUiState())
}
