// Stands in for androidx.compose.foundation.MutatorMutex (R8 name t.m0_2; its fields are private, so
// plain): a = the current mutator's slot, b = its mutex.
package t

import java.util.concurrent.atomic.AtomicReference

class m0_2 {
    @JvmField val a = AtomicReference<l0_2?>(null)
    @JvmField val b = vk.c_2()
}
