// Stands in for kotlinx.coroutines.flow.SharingStarted.Companion (R8 name ok.r0_2): a = Eagerly.
package ok

import kotlinx.coroutines.flow.SharingStarted

object r0_2 {
    @JvmField val a: SharingStarted = SharingStarted.Eagerly
}
