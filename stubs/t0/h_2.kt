// Stands in for foundation's CursorAnimationState (R8 name t0.h_2; internal, so plain): a = animate,
// c = the cursor alpha (h sets it).
package t0

import androidx.compose.runtime.mutableFloatStateOf

class h_2(@JvmField val a: Boolean) {
    @JvmField val c = Alpha()

    class Alpha {
        val state = mutableFloatStateOf(0f)

        fun h(value: Float) {
            state.floatValue = value
        }
    }
}
