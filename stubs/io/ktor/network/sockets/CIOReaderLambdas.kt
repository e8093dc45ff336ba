// Stands in for the R8-outlined lambda body of Ktor's CIO reader (CIOReaderKt.readFrom, ktor-network,
// private there) under the name CIOReaderLambdas: a(count, channel, buffer) is { count = channel.read(buffer) }.
package io.ktor.network.sockets

import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel

object CIOReaderLambdas {
    @JvmStatic
    fun a(count: kotlin.jvm.internal.Ref.IntRef, channel: ReadableByteChannel, buffer: ByteBuffer) {
        count.element = channel.read(buffer)
    }
}
