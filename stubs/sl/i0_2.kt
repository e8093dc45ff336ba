// Stands in for okio.Socket (R8 name sl.i0_2): c = sink, j = source; the real getters hand on to them.
package sl

import okio.Sink
import okio.Source

interface i0_2 : okio.Socket {
    fun c(): j0_2?
    fun j(): h0_2?

    override val sink: Sink get() = c()!!
    override val source: Source get() = j()!!
}
