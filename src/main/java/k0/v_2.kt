package k0

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.State
import app.media2.MediaType
import app.video2.VideoRouteTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Activity-result callbacks R8 merged into one class (R8 name k0.v_2); [kind] picks the body. Kind 2
 * is MediaPickerKt.loadSearchResults' single pick: the picked Uri (null when the user backed out) is
 * loaded by VideoRouteTask in [scope] with the context current at that time, completing [result].
 */
class v_2(
    @JvmField val contextState: State<*>,
    @JvmField val scope: CoroutineScope,
    @JvmField val mediaType: MediaType,
    @JvmField val original: Boolean,
    @JvmField val result: lk.q_2<*>,
    @JvmField val kind: Int,
) : zj.d_2<Any?, Unit> {
    override fun invoke(picked: Any?) {
        val task = VideoRouteTask(picked as Uri?, contextState.value as Context, mediaType, original, result)
        scope.launch { task.execute() }
    }
}
