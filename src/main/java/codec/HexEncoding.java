/*
 * A Base16 encoding with no padding over a 16-character alphabet, writing two characters per byte
 * from a 512-entry precomputed table.
 */
package codec;

import reflect.meta.MathUtil;

import java.io.IOException;

public final class HexEncoding extends BaseEncoding 
{
	
	public final char[] hexDigits;

    public HexEncoding(Alphabet alphabet) {

        /*
         * The _padding_ of this Base16 is `null`, as Base16 has no padding by
         * _definition_.
         */
        super(alphabet, null);

        // Entries 0 to 255 hold each byte's high-nibble character and entries 256 to 511 its
        // low-nibble character; for byte 0xAB, index 171 gives alphabet[10] and index 427 gives
        // alphabet[11].
        hexDigits = new char[512];

        char[] encoderTable = alphabet.alphabet;
        
        MathUtil.checkArgument(encoderTable.length == 16);

        for (int i = 0; i < 0x100; ++i) {
            hexDigits[i] = encoderTable[i >>> 4];
            hexDigits[i | 0x100] = encoderTable[i & 0xF];
        }
    }

    @Override
    public final void encodeBytes(StringBuilder target, byte[] bytes, int bytesLength) throws IOException {

    	MathUtil.checkPositionIndexes(0, bytesLength, bytes.length);

        for (int count = 0; count < bytesLength; ++count) {
            // convert interval [-128,127] to [0,255]
            int b = bytes[count] & 0xff;
            target.append(hexDigits[b]);
            target.append(hexDigits[b | 0x100]);
        }
    }
}
