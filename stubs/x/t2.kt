// Stands in for foundation's TapGestureDetectorKt as R8 names it (R8 name x.t2): e = the gesture loop
// of detectTapGestures in its compiled form, handed on to the real detectTapGestures with p2_2's callbacks.
package x

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation

object t2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun e(scope: PointerInputScope, gesture: p2_2, continuation: Continuation<*>): Any? = pj.callSuspend(continuation) {
        scope.detectTapGestures(
            onDoubleTap = { offset: Offset -> gesture.d.invoke(offset) },
            onLongPress = { offset: Offset -> gesture.c.invoke(offset) },
            onPress = gesture.b as suspend PressGestureScope.(Offset) -> Unit,
            onTap = { offset: Offset -> gesture.e.invoke(offset) },
        )
    }

    /** The tap-and-press loop (x.d0_2), handed on to the real detectTapGestures. */
    suspend fun e(scope: PointerInputScope, gesture: d0_2) {
        scope.detectTapGestures(
            onPress = { offset: Offset -> gesture.onPress(this, offset) },
            onTap = { offset: Offset -> gesture.onTap(offset) },
        )
    }
}
