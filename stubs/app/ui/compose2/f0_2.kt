// Stands in for foundation's CoreTextField cursor-handle gestures (internal there): b1_2 = TextDragObserver (onDown,
// onUp, onStart, onDrag, onStop, onCancel; offsets as Offset), and f0_2 (R8 name of
// CoreTextFieldKt$TextFieldCursorHandle$2$1$1$1) = the child launched in the handle's pointer input scope,
// detectDownAndDragGesturesWithObserver(observer), the observer handed on to the real TextDragObserver; the tap
// child is sync.SyncTask.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose2

import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.detectDownAndDragGesturesWithObserver
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

interface b1_2 {
    fun onDown(point: Offset)
    fun onUp()
    fun onStart(startPoint: Offset)
    fun onDrag(delta: Offset)
    fun onStop()
    fun onCancel()
}

class f0_2(
    private val scope: PointerInputScope,
    private val observer: b1_2,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        scope.detectDownAndDragGesturesWithObserver(object : TextDragObserver {
            override fun onDown(point: Offset) = observer.onDown(point)
            override fun onUp() = observer.onUp()
            override fun onStart(startPoint: Offset) = observer.onStart(startPoint)
            override fun onDrag(delta: Offset) = observer.onDrag(delta)
            override fun onStop() = observer.onStop()
            override fun onCancel() = observer.onCancel()
        })
    }
}
