// Stands in for the Recomposer's effect-job completion handler (R8 merged into app.ui, in no file) that
// SwitchLambda 6 installs: under the recomposer's lock the close cause is kept and the state goes to ShutDown.
package app.ui

import androidx.compose.runtime.x1_2
import kotlinx.coroutines.flow.MutableStateFlow

class Dispatch(private val recomposer: x1_2, @Suppress("UNUSED_PARAMETER") kind: Int, private val error: Throwable?) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        synchronized(recomposer.c) {
            recomposer.e = error ?: cause
            @Suppress("UNCHECKED_CAST")
            (recomposer.u as MutableStateFlow<Any?>).value = androidx.compose.runtime.r1_2.ShutDown
        }
    }
}
