// Stands in for the pointer handler foundation's text field selection handle installs (renamed
// viewstate.PointerHandlerLambda; kind 8): down-and-drag gestures reported to the handle's
// TextDragObserver (detectDownAndDragGesturesWithObserver, internal in the library).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package viewstate

import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.detectDownAndDragGesturesWithObserver
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class PointerHandlerLambda(@JvmField val kind: Int, @JvmField val observer: TextDragObserver) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectDownAndDragGesturesWithObserver(observer)
    }
}
