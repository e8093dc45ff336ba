// Stands in for material3's SliderState as R8 names its drag members (R8 name x.m_2; private there, so
// plain): b = the drag scope, c = the MutatorMutex drags take, d = the isDragging state.
package x

import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.runtime.MutableStateRef
import androidx.compose.runtime.mutableStateOf

class m_2(@JvmField val b: DragScope) {
    @JvmField val c = MutatorMutex()

    @JvmField val d = MutableStateRef(mutableStateOf<Any?>(false))
}
