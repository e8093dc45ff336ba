// Stands in for compose-ui's platform text input node (R8 name r2.m0_2; internal, so plain): b is
// its session owner, whose a is the input state (c = start) and b the current session slot.
package r2

import java.util.concurrent.atomic.AtomicReference

class m0_2(@JvmField val b: Owner) {
    class Owner(@JvmField val a: State) {
        @JvmField val b = AtomicReference<Any?>(null)
    }

    open class State {
        open fun c() {}
    }

    /** The view its input sessions are for (runtime.u1_2 kind 12 reads it). */
    lateinit var a: android.view.View

    /** startInputMethod(request): the session runs until it is cancelled. */
    suspend fun a(@Suppress("UNUSED_PARAMETER") request: Any?): Nothing = kotlinx.coroutines.awaitCancellation()
}
