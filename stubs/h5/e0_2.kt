// Stands in for androidx.media3.common.util.HandlerWrapper (R8 name h5.e0_2), wrapping the real one:
// c = post.
package h5

import androidx.media3.common.util.HandlerWrapper

class e0_2(@JvmField val real: HandlerWrapper) {
    fun c(runnable: Runnable): Boolean = real.post(runnable)
}
