// Stands in for okio.Okio (R8 name sl.b_2): c = Sink.buffer(), b = Source.buffer().
package sl

import okio.buffer

object b_2 {
    @JvmStatic
    fun c(sink: j0_2?): okio.BufferedSink = sink!!.buffer()

    @JvmStatic
    fun b(source: h0_2?): okio.BufferedSource = source!!.buffer()
}
