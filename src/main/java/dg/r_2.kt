package dg

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation

/**
 * The app's R8 lambda group dg.r_2 (not the library's dg.u_2): kind 1 is the publish page's mention
 * effect (DescriptionEditorScreens), keyed on the pending request: that request, the flow of what the
 * editor's "@" typed, is collected into the mention sheet's query.
 */
class r_2(
    private val pendingRequest: MutableState<Any?>,
    private val sheetQuery: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (pendingRequest.value as Flow<*>?)?.collect { sheetQuery.value = it ?: "" }
    }
}
