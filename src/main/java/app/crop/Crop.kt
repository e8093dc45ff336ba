package app.crop

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.selroza.service.ImageCropper

/** The crop screen's state: the picture to crop. */
data class CropUiState(val bitmap: Bitmap?)

/** What the crop screen reports: the cropped picture, or that it was left. */
interface CropViewModel {
    fun onCropped(bitmap: Bitmap)
    fun onCancel()
}

/** The crop screen's result callback (DispatchLambda 27): the cropped picture goes to the view model. */
class CropResultAction(private val viewModel: CropViewModel, @Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") state: State<*>) : (Any?) -> Any? {
    override fun invoke(bitmap: Any?): Any? = viewModel.onCropped(bitmap as Bitmap)
}

/** The crop screen's cancel callback (DispatchLambda 27). */
class CropViewModelAction(private val viewModel: CropViewModel, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Any? {
    override fun invoke(): Any? = viewModel.onCancel()
}

object CropComposables {
    /** The crop screen in compiled form: [ImageCropper] over [bitmap]. */
    @JvmStatic
    fun CropScreen(bitmap: Bitmap, onResult: (Any?) -> Any?, onCancel: Function0<*>, modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.t_2, changed: Int) =
        composebridge.composeIn(composer, changed) { ImageCropper(bitmap, { onResult(it) }, { onCancel() }) }
}
