// Stands in for media3 pieces under the renamed package mediautil: ParsableByteArray (ParsableBytes, wrapping the
// real one; readBytes takes the offset first), TimestampAdjuster (TimestampShifter), AtomicFile's output stream
// (AtomicOutputStream) and TsExtractor's program map reader (PmtReader, plain).
package mediautil

import androidx.media3.common.util.ParsableByteArray
import java.io.File
import java.io.FileOutputStream

class ParsableBytes(@JvmField val real: ParsableByteArray) {
    fun readUnsignedByte(): Int = real.readUnsignedByte()

    fun skipBytes(count: Int) = real.skipBytes(count)

    fun bytesLeft(): Int = real.bytesLeft()

    fun readBytes(offset: Int, buffer: ByteArray, length: Int) = real.readBytes(buffer, offset, length)
}

typealias TimestampShifter = androidx.media3.common.util.TimestampAdjuster

class AtomicOutputStream(file: File) : FileOutputStream(file)

class PmtReader(val extractor: Any, val pid: Int)
