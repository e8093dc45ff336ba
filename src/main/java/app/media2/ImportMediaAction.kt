/*
 * Imports picked media: each call reads the current Context and launches a ScopeUtils task with
 * these settings in the given scope.
 */
package app.media2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.State
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ImportMediaAction(
    val contextState: State<*>,
    val scope: CoroutineScope,
    val maxCount: Int,
    val importer: MediaType,
    val persistFiles: Boolean,
    val resultCallback: CompletableDeferred<*>,
) : (List<Uri>) -> Unit {
    override fun invoke(uris: List<Uri>) {
        // The Context is read at call time, so the current value of the state is used.
        val context = contextState.value as Context
        val importTask = ScopeUtils(uris, maxCount, context, importer, persistFiles, resultCallback, null)
        scope.launch(block = importTask)
    }
}
