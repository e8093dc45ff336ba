// Stands in for coil3-network-ktor's KtorNetworkResponseBody (private there; renamed
// app.ui.vector.ChannelHolder): the response's channel; close cancels it.
package app.ui.vector

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.cancel

class ChannelHolder(val channel: ByteReadChannel) : AutoCloseable {
    override fun close() {
        channel.cancel()
    }
}
