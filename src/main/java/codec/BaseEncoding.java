package codec;

import reflect.meta.MathUtil;

import java.io.IOException;

/**
 * The base of Base64Encoding and HexEncoding: an alphabet, an optional padding character, and the
 * encoding of a last, partial chunk that the subclasses hand on here.
 */
public abstract class BaseEncoding {

    public final Alphabet alphabet;

    public final Character paddingChar;

    public BaseEncoding(Alphabet alphabet, Character paddingChar) {
        this.alphabet = alphabet;
        this.paddingChar = paddingChar;
    }

    /** Appends the encoding of the first bytesLength bytes to target. */
    public abstract void encodeBytes(StringBuilder target, byte[] bytes, int bytesLength) throws IOException;

    /**
     * Appends the encoding of len bytes from off, fewer than a whole chunk (alphabet.bytesPerChunk
     * bytes), then the padding up to the chunk's end when there is a padding character.
     */
    public void encodePartial(StringBuilder target, byte[] bytes, int off, int len) {
        MathUtil.checkPositionIndexes(off, off + len, bytes.length);
        long bitBuffer = 0;
        for (int i = 0; i < len; ++i) {
            bitBuffer = (bitBuffer | (bytes[off + i] & 0xFF)) << 8;
        }
        int bitOffset = (len + 1) * 8 - alphabet.bitsPerChar;
        int bitsProcessed = 0;
        while (bitsProcessed < len * 8) {
            int charIndex = (int) (bitBuffer >>> (bitOffset - bitsProcessed)) & alphabet.mask;
            target.append(alphabet.alphabet[charIndex]);
            bitsProcessed += alphabet.bitsPerChar;
        }
        if (paddingChar != null) {
            while (bitsProcessed < alphabet.bytesPerChunk * 8) {
                target.append(paddingChar.charValue());
                bitsProcessed += alphabet.bitsPerChar;
            }
        }
    }
}
