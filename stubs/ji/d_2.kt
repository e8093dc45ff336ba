// Stands in for androidx.lifecycle.ViewModelProvider.Companion (R8 name ji.d_2): f(owner, factory, mask) =
// create(owner, factory, extras), mask bit 2 = the factory left to its default, bit 4 = the extras.
package ji

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.s0_2

class d_2() {
    /** The kind-13 holder builds one as its lock object. */
    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Int) : this()

    companion object {
        @JvmStatic
        fun f(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?, mask: Int): s0_2 =
            s0_2(if (mask and 2 != 0) ViewModelProvider.create(owner) else ViewModelProvider.create(owner, factory!!))
    }
}
