package imagegen

import app.compose.core.NavigationHelper
import images.loadBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The generator's "use this image": the image at the URL goes to the concept editor
 * (ImageGenModule.results) as an ImageResult of the screen's image type, with its bitmap when it
 * loads (the editor fetches it itself otherwise). It blocks, so it runs on the IO dispatcher.
 * Then the generator's page closes, back to the form it was opened from.
 */
object ImageResultHandler {
    suspend fun apply(imageUrl: String, viewModel: ImageGenViewModel) {
        ImageGenModule.results.emit(ImageResult(viewModel.imageType, imageUrl, loadBitmap(imageUrl)))
        withContext(Dispatchers.Main) { NavigationHelper.currentNavController()?.popBackStack() }
    }
}
