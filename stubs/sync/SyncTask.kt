// Stands in for foundation's CoreTextField cursor-handle tap child (R8 name sync.SyncTask, of
// CoreTextFieldKt$TextFieldCursorHandle$2$1$1$2; internal there): detectTapGestures whose tap shows the selection
// toolbar of the field's TextFieldSelectionManager (v0.o0_2); see app.ui.compose2.f0_2.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sync

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import v0.o0_2

class SyncTask(
    private val scope: PointerInputScope,
    private val manager: o0_2,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        scope.detectTapGestures(onTap = { manager.real.showSelectionToolbar() })
    }
}
