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
}
