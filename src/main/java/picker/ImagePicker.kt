/*
 * Turns the system photo picker into a suspend call. rememberImagePicker keeps one ImagePicker
 * across recompositions and points its launch at the current launcher on each one. The launcher's
 * result goes to deliver, which completes the deferred that pickImage is waiting on and then
 * clears it.
 */
package picker

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.CompletableDeferred

/** Picks one image from the system picker; [pickImage] suspends until the user has chosen (null: cancelled). */
class ImagePicker {
    internal var launch: () -> Unit = {}
    private var pending: CompletableDeferred<Uri?>? = null

    internal fun deliver(uri: Uri?) {
        pending?.complete(uri)
        pending = null
    }

    suspend fun pickImage(): Uri? {
        // If an earlier pick is still waiting, it gets null first, so only the newest caller
        // receives the chosen image.
        pending?.complete(null)
        val result = CompletableDeferred<Uri?>()
        pending = result
        launch()
        return result.await()
    }
}

@Composable
fun rememberImagePicker(): ImagePicker {
    val picker = remember { ImagePicker() }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri -> picker.deliver(uri) }
    picker.launch = { launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) }
    return picker
}
