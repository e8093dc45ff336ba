package generation

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel

/**
 * The text generation screen's view model as CropLambda kind 15 reaches it: the main-thread
 * [handler] its pending tasks are posted to.
 */
class MultiTextGenerationViewModel : ViewModel() {
    @JvmField
    val handler: Handler = Handler(Looper.getMainLooper())
}
