// Stands in for okhttp3.internal.connection.Exchange (R8 name fl.h_2; internal in okhttp, so plain):
// d = its codec, whose f() is the connection's socket and cancel() cancels the exchange.
package fl

class h_2(@JvmField val d: Codec) {
    interface Codec {
        fun f(): sl.i0_2
        fun cancel()
    }
}
