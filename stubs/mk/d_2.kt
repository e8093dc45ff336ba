// Stands in for kotlinx.coroutines.android.HandlerContext (R8 name mk.d_2; internal there, so plain):
// a dispatcher posting to its Handler.
package mk

import android.os.Handler
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

class d_2(@JvmField val handler: Handler) : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }
}
