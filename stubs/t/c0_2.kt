// Stands in for InfiniteTransition.TransitionAnimationState (R8 name t.c0_2; its fields are internal,
// so plain): a/b = initial/target value, d = the running animation, e = isFinished, f = start on the
// next frame, h = the owning transition (b = refreshChildNeeded).
package t

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class c0_2(@JvmField val h: Owner) {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Boolean = false
    @JvmField var f: Boolean = false

    class Owner {
        @JvmField val b: MutableState<Boolean> = mutableStateOf(false)
    }
}
