/*
 * Checks the codec and intarray copies directly, with no Android runtime. The encode helper passes
 * the text's bytes and a byte count to encodeBytes and collects the characters in a StringBuilder.
 * The tests cover RFC 4648 padding, alphabet validation, readAllBytes on a large and an empty
 * stream, and ImmutableIntArray's equality, hash and string form.
 */
package codec

import intarray.ImmutableIntArray
import java.io.ByteArrayInputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The library copies under codec/ and intarray/: RFC 4648 encodings, stream reads, int arrays. */
class EncodingTest {
    private val base64 = Base64Encoding("base64()", "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/")
    private val hex = HexEncoding(Alphabet("base16()", "0123456789ABCDEF".toCharArray()))

    /**
     * toByteArray is UTF-8. The length defaults to the character count, which equals the byte
     * count only for ASCII text like these inputs.
     */
    private fun BaseEncoding.encode(text: String, length: Int = text.length) =
        StringBuilder().also { encodeBytes(it, text.toByteArray(), length) }.toString()

    @Test
    fun encodesTheRfc4648VectorsWithPadding() {
        val vectors = listOf("" to "", "f" to "Zg==", "fo" to "Zm8=", "foo" to "Zm9v", "foob" to "Zm9vYg==", "fooba" to "Zm9vYmE=", "foobar" to "Zm9vYmFy")
        // For example, "f" is 8 bits and gives two characters plus "=="; "fo" gives three plus
        // "="; "foo" fills four characters with no padding.
        vectors.forEach { (plain, encoded) -> assertEquals(plain, encoded, base64.encode(plain)) }
        assertEquals("666F6F626172", hex.encode("foobar"))
        // A length of 2 encodes only "fo", giving 66 and 6F.
        assertEquals("only the given length", "666F", hex.encode("foobar", 2))
        // Asking for 3 bytes of a 2-byte array throws.
        assertThrows(IndexOutOfBoundsException::class.java) { hex.encode("fo", 3) }
    }

    @Test
    fun alphabetsRefuseBadCharacterSets() {
        // A repeated character, a ten-character set and a 16-character Base64 alphabet are each
        // rejected.
        assertThrows(IllegalArgumentException::class.java) { Alphabet("dup", "0123456789ABCDEE".toCharArray()) }
        assertThrows(IllegalArgumentException::class.java) { Alphabet("size", "0123456789".toCharArray()) }
        assertThrows(IllegalArgumentException::class.java) { Base64Encoding("short", "0123456789ABCDEF") }
    }

    @Test
    fun readsAWholeStreamAcrossGrowingBuffers() {
        val data = ByteArray(100_000) { (it * 7).toByte() }
        assertArrayEquals(data, ByteStreams.readAllBytes(ByteArrayInputStream(data)))
        assertArrayEquals(ByteArray(0), ByteStreams.readAllBytes(ByteArrayInputStream(ByteArray(0))))
    }

    @Test
    fun intArraysCompareByContent() {
        val a = ImmutableIntArray(intArrayOf(1, 2))
        assertEquals(ImmutableIntArray(intArrayOf(1, 2)), a)
        // The hash 994 is 31·(31·1+1)+2, the list-style hash of 1 then 2.
        assertEquals(994, a.hashCode())
        assertNotEquals(ImmutableIntArray(intArrayOf(1, 3)), a)
        assertEquals("[1, 2]", a.toString())
        assertEquals("[]", ImmutableIntArray.EMPTY.toString())
    }
}
