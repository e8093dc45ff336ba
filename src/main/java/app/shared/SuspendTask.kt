package app.shared

import androidx.compose.runtime.ProduceStateScope
import app.comment2.CommentImage
import app.comment2.CommentInputViewModel
import app.upload.UploadResult
import app.upload.UploadService
import coil3.ImageLoader
import coil3.request.ImageRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import org.koin.core.context.GlobalContext
import kotlin.coroutines.Continuation

/**
 * Suspend bodies R8 merged into one class, run by CoroutineTask: 2 collects [first] (a flow) into
 * [second] (collectAsState in another context), 17 uploads [second] (a comment image) and hands
 * the URL, or the failure, to [first] (the comment input), 29 executes [second] (a Coil request)
 * on [first] (its image loader).
 */
class SuspendTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            2 -> {
                val state = second as ProduceStateScope<Any?>
                (first as Flow<Any?>).collect { state.value = it }
            }
            29 -> return (first as ImageLoader).execute(second as ImageRequest)
            else -> {
                val input = first as CommentInputViewModel
                val image = second as CommentImage
                when (val result = GlobalContext.get().get<UploadService>().upload(image.uri.toString(), null)) {
                    is UploadResult.Success -> input.updateImage(image.uri, result.data.url, null)
                    is UploadResult.Failure -> input.updateImage(image.uri, null, result.error)
                }
            }
        }
        return Unit
    }
}
