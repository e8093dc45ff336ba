// Stands in for coil3.decode.BitmapFactoryDecoder.ExceptionCatchingSource (private in Coil; renamed
// decode.StreamReader): keeps the exception a read threw, which BitmapFactory would otherwise swallow.
package decode

import okio.Buffer
import okio.ForwardingSource
import okio.Source

class StreamReader(delegate: Source) : ForwardingSource(delegate) {
    var exception: Exception? = null
        private set

    override fun read(sink: Buffer, byteCount: Long): Long = try {
        super.read(sink, byteCount)
    } catch (e: Exception) {
        exception = e
        throw e
    }
}
