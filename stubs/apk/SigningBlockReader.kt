// Stands in for a channel-reading library's APK signing block reader (renamed apk.SigningBlockReader;
// no registry here serves it): findSigningBlock gives the APK Signing Block (its id-value pairs, as a
// little-endian buffer) and its offset in the file; readIdValues maps each pair's id to its value.
package apk

import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.channels.FileChannel

object SigningBlockReader {
    private const val MAGIC_LO = 0x20676953204b5041L // "APK Sig Block 42", low half
    private const val MAGIC_HI = 0x3234206b636f6c42L // high half

    @JvmStatic
    fun findSigningBlock(channel: FileChannel): Pair<ByteBuffer, Long> {
        val size = channel.size()
        if (size < 22) throw IOException("not a zip")
        // The End of Central Directory record is the last 22 bytes when the comment is empty; else
        // look back over the longest comment.
        val tail = ByteBuffer.allocate(minOf(size, 22L + 0xffff).toInt()).order(ByteOrder.LITTLE_ENDIAN)
        channel.read(tail, size - tail.capacity())
        var eocd = -1
        for (i in tail.capacity() - 22 downTo 0) {
            if (tail.getInt(i) == 0x06054b50 && tail.getShort(i + 20).toInt() and 0xffff == tail.capacity() - 22 - i) { eocd = i; break }
        }
        if (eocd < 0) throw IOException("no end of central directory")
        val centralDir = tail.getInt(eocd + 16).toLong() and 0xffffffffL
        val footer = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN)
        if (centralDir < 32) throw IOException("no signing block")
        channel.read(footer, centralDir - 24)
        if (footer.getLong(8) != MAGIC_LO || footer.getLong(16) != MAGIC_HI) throw IOException("no signing block")
        val blockSize = footer.getLong(0)
        val start = centralDir - blockSize - 8
        if (blockSize < 24 || start < 0 || blockSize > Int.MAX_VALUE - 8) throw IOException("bad signing block size")
        val block = ByteBuffer.allocate((blockSize + 8).toInt()).order(ByteOrder.LITTLE_ENDIAN)
        channel.read(block, start)
        if (block.getLong(0) != blockSize) throw IOException("signing block sizes differ")
        return Pair(block, start)
    }

    @JvmStatic
    fun readIdValues(block: ByteBuffer): Map<Int?, ByteBuffer?> {
        val values = LinkedHashMap<Int?, ByteBuffer?>()
        // Pairs lie between the leading size (8 bytes) and the trailing size and magic (24 bytes).
        val pairs = block.duplicate().order(ByteOrder.LITTLE_ENDIAN)
        pairs.position(8)
        pairs.limit(block.capacity() - 24)
        while (pairs.remaining() >= 8) {
            val length = pairs.long
            if (length < 4 || length > pairs.remaining()) throw IOException("bad id-value pair")
            val id = pairs.int
            val value = ByteArray((length - 4).toInt())
            pairs.get(value)
            values[id] = ByteBuffer.wrap(value)
        }
        return values
    }
}
