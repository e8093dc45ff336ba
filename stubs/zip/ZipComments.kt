// Stands in for a channel-reading library's v1 reader (renamed zip.ZipComments; no registry here serves
// it): the channel written at the end of the zip comment, then its length (a little-endian short),
// then an 8-byte magic. hasMagic tests those 8 bytes, readShort reads the length at the file pointer.
package zip

import java.io.RandomAccessFile

object ZipComments {
    private val MAGIC = "ltlovezh".toByteArray(Charsets.UTF_8)

    @JvmStatic
    fun hasMagic(bytes: ByteArray): Boolean = bytes.contentEquals(MAGIC)

    @JvmStatic
    fun readShort(file: RandomAccessFile): Short {
        val low = file.read()
        val high = file.read()
        return ((high shl 8) or low).toShort()
    }
}
