package app.media2

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The import ImportMediaAction launches: at most [maxCount] of the picked [uris] are loaded on the
 * IO dispatcher, and the list completes [result].
 */
internal class ScopeUtils(
    private val uris: List<Uri>,
    private val maxCount: Int,
    private val context: Context,
    private val mediaType: MediaType,
    private val original: Boolean,
    private val result: CompletableDeferred<*>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val items = withContext(Dispatchers.IO) { MediaListLoader(uris.take(maxCount), mediaType, context, original).load() }
        (result as CompletableDeferred<Any?>).complete(items)
    }
}
