package bh

import android.content.Context
import android.graphics.BitmapFactory
import app.media2.MediaSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Merged suspend lambdas (R8 group bh.t_2) that ask [source] for one picked image: kind 10 uploads it as the
 * profile's avatar (UiActionRunner 4), kind 25 decodes it and sets it as the publish page's cover
 * (UiActionRunner 8, through CoroutineTaskRunner 6). Nothing picked does nothing.
 */
class t_2(
    private val source: MediaSource,
    private val context: Context,
    private val target: Any,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uri = source.getMediaData()?.uri ?: return
        if (kind == 10) {
            (target as app.profile2.ProfileEditViewModel).uploadAvatar(uri)
            return
        }
        val bitmap = withContext(Dispatchers.IO) {
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } ?: return
        @Suppress("UNCHECKED_CAST")
        (app.concept3.CoroutineTaskRunner(6, bitmap, null, target) as suspend (Any?) -> Any?).invoke(null)
    }
}
