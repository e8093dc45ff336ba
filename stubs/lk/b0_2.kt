// Stands in for kotlinx.coroutines.CoroutineStart (R8 name lk.b0_2) as Java reads its constants.
package lk

import kotlinx.coroutines.CoroutineStart

object b0_2 {
    @JvmField val DEFAULT: CoroutineStart = CoroutineStart.DEFAULT
    @JvmField val UNDISPATCHED: CoroutineStart = CoroutineStart.UNDISPATCHED
}
