package o7

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.z0_2
import app.media2.DraftCache
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The result callback of MediaPickerKt.createPermissionState's permission request (R8 name o7.q_2):
 * it takes the storage hint down, and when any permission was refused it stores the time under
 * [denyTimeKey] (MediaAccessChecker asks again only 30 minutes later) and shows [deniedMessage].
 * The request waiting in [pendingResult] then completes with whether all were granted.
 */
class q_2(
    @JvmField val scope: CoroutineScope,
    @JvmField val context: Context,
    @JvmField val deniedMessage: String,
    @JvmField val store: DraftCache,
    @JvmField val denyTimeKey: String,
    @JvmField val showRationale: z0_2<Boolean>,
    @JvmField val pendingResult: z0_2<Any?>,
) : zj.d_2<Map<String, Boolean>, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(results: Map<String, Boolean>) {
        showRationale.value = false
        val granted = results.values.all { it }
        if (!granted) {
            val now = System.currentTimeMillis().toString()
            scope.launch { store.writeString(denyTimeKey, now) }
            Toast.makeText(context, deniedMessage, Toast.LENGTH_SHORT).show()
        }
        (pendingResult.value as CompletableDeferred<Boolean>?)?.complete(granted)
        pendingResult.value = null
    }
}
