// Stands in for okhttp3.internal.ws.RealWebSocket (R8 name rl.e_2), wrapping the real one: h = its call
// (private there), h.c() = cancel it, as RealWebSocket.cancel() does.
package rl

import okhttp3.internal.ws.RealWebSocket

class e_2(@JvmField val real: RealWebSocket) {
    val h: Call? get() = Call(real)

    class Call(private val socket: RealWebSocket) {
        fun c() = socket.cancel()
    }
}
