package va

import android.content.Context
import android.net.Uri
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.compose.runtime.State
import androidx.compose.runtime.z0_2
import app.media2.MediaAccessChecker
import app.media2.MediaData
import app.media2.MediaListLoader
import app.media2.MediaSource
import app.media2.MediaType
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/**
 * The picker MediaPickerKt.rememberPickerState remembers (R8 name va.a0_2). getMediaData asks for
 * the read permission, then lets the user pick one image or video: through the system photo picker
 * when [usePhotoPicker], else through the content chooser. The launcher's result callback hands the
 * pick to the handler left in its result state. Null when permission or a pick is missing.
 */
class a0_2(
    @JvmField val permissionState: MediaAccessChecker,
    @JvmField val visualMediaResult: z0_2<Any?>,
    @JvmField val visualMediaLauncher: d.m_2,
    @JvmField val contentResult: z0_2<Any?>,
    @JvmField val contentLauncher: d.m_2,
    @JvmField val contextState: State<*>,
    @JvmField val scope: CoroutineScope,
    @JvmField val usePhotoPicker: Boolean,
) : MediaSource {
    override suspend fun getMediaData(): MediaData? {
        if (!permissionState.ensureMediaAccess()) return null
        val picked = CompletableDeferred<Any?>()
        val handler: (Any?) -> Unit = { picked.complete(it) }
        if (usePhotoPicker) {
            visualMediaResult.value = handler
            visualMediaLauncher.a(PickVisualMediaRequest(PickVisualMedia.ImageAndVideo))
        } else {
            contentResult.value = handler
            contentLauncher.a("*/*")
        }
        val uri = picked.await() as Uri? ?: return null
        return MediaListLoader(listOf(uri), MediaType.IMAGE_AND_VIDEO, contextState.value as Context, false).load().first()
    }
}
