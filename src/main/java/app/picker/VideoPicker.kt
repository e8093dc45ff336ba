/*
 * Turns the Activity Result visual-media picker into a suspend call. rememberVideoPicker registers
 * a launcher whose result goes to deliver. pick stores a CompletableDeferred, launches the picker
 * and waits for it, and only one request is pending at a time.
 */
package app.picker

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.CompletableDeferred

/** Picks videos from the system picker; [pick] suspends until the user has chosen (null: cancelled). */
class VideoPicker(private val limit: Int) {
    internal var launch: () -> Unit = {}
    private var pending: CompletableDeferred<List<Uri>>? = null

    internal fun deliver(uris: List<Uri>) {
        // Completes the waiting pick with at most limit uris; a result that arrives with nothing
        // pending is dropped.
        pending?.complete(uris.take(limit))
        pending = null
    }

    suspend fun pick(): Uri? {
        // An earlier request that is still waiting gets an empty list, so its caller receives
        // null.
        pending?.complete(emptyList())
        val result = CompletableDeferred<List<Uri>>()
        pending = result
        launch()
        return result.await().firstOrNull()
    }
}

@Composable
fun rememberVideoPicker(limit: Int): VideoPicker {
    val picker = remember(limit) { VideoPicker(limit) }
    // PickVisualMedia yields one uri or null on cancel, and null becomes an empty list.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        picker.deliver(listOfNotNull(uri))
    }
    // Reassigned on every recomposition, so launch uses the current launcher.
    picker.launch = { launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly)) }
    return picker
}
