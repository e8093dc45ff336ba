package app.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.concept.reference.ConceptReferenceViewModel
import app.media2.DraftCache
import app.settings.DebugInfoRow
import images.loadBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * R8's merge of suspend lambdas run as effects or launched blocks, chosen by [kind]; [payload] and
 * [arg] are what the lambda captured, [completion] the continuation of its compiled form. Kind 20
 * fills the debug-info page's rows (SettingsComposables.SettingsList): the JPush registration id
 * cached under "push.registrationId" in the settings store, "" while there is none. Kind 27 loads
 * an edited concept's reference image for the finish step (ConceptDetailLoader). Kinds no caller
 * here names yet do nothing.
 */
class SuspendActionLambda(
    val payload: Any?,
    val arg: Any?,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> {
                // The message total's mirror (MessageCountFunction 3): each value of the cached
                // total goes on to the new state flow, a missing one as 0.
                (payload as kotlinx.coroutines.flow.StateFlow<Long?>).collect { (arg as ok.z0_2<Long>).value = it ?: 0L }
            }
            20 -> {
                val rows = arg as SnapshotStateList<DebugInfoRow>
                val registrationId = (payload as DraftCache).readString("push.registrationId") ?: ""
                rows.add(DebugInfoRow(registrationId))
            }
            27 -> {
                // The concept's reference image at [arg], loaded for the finish step; a failed
                // load leaves it as it was.
                val bitmap = withContext(Dispatchers.IO) { loadBitmap(arg as String) }
                if (bitmap != null) (payload as ConceptReferenceViewModel).onBitmapSelected(bitmap)
            }
        }
    }
}
