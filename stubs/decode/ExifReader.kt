// Stands in for coil3.decode.ExifInterfaceInputStream (internal in Coil; renamed decode.ExifReader): as
// Coil's, available() reports plenty until the end is read, since ExifInterface reads only what
// available() promises.
package decode

import java.io.InputStream

class ExifReader(private val delegate: InputStream) : InputStream() {
    private var availableBytes = 1024 * 1024 * 1024

    override fun read(): Int = seen(delegate.read())
    override fun read(b: ByteArray): Int = seen(delegate.read(b))
    override fun read(b: ByteArray, off: Int, len: Int): Int = seen(delegate.read(b, off, len))
    override fun skip(n: Long): Long = delegate.skip(n)
    override fun available(): Int = availableBytes
    override fun close() = delegate.close()

    private fun seen(bytesRead: Int): Int {
        if (bytesRead == -1) availableBytes = 0
        return bytesRead
    }
}
