package imagegen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the generator screen's view model from its route arguments (ImageGeneratorScreen, the
 * route body ComposeDestination 6): the image type, the running task, the prompt, the reference
 * image and the images generated so far.
 */
class ImageGenViewModelFactory(
    private val imageType: ImageType,
    private val taskId: String?,
    private val prompt: String,
    private val referenceUrl: String?,
    private val images: List<String>,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ImageGenViewModel(imageType, taskId, prompt, referenceUrl, images) as T
}
