/*
 * Turns the activity-result image picker into a suspending call: pick stores a CompletableDeferred
 * and fires the launcher, and the result callback completes it.
 */
package avatar

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.CompletableDeferred

/** Picks one image from the system picker; [pick] suspends until the user has chosen (null: cancelled). */
class AvatarPicker {
    internal var launch: () -> Unit = {}
    private var pending: CompletableDeferred<Uri?>? = null

    internal fun deliver(uri: Uri?) {
        // Without a waiting pick, the result is dropped.
        pending?.complete(uri)
        pending = null
    }

    suspend fun pick(): Uri? {
        // A pick still waiting is finished with null first, so an earlier caller resumes rather
        // than waiting forever.
        pending?.complete(null)
        val result = CompletableDeferred<Uri?>()
        pending = result
        launch()
        return result.await()
    }
}

@Composable
fun rememberAvatarPicker(): AvatarPicker {
    val picker = remember { AvatarPicker() }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { picker.deliver(it) }
    // Reassigned on every recomposition so launch always uses the current launcher.
    picker.launch = { launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) }
    return picker
}
