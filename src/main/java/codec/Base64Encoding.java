/*
 * A Base64 encoding over a caller-supplied 64-character alphabet with '=' padding. encodeBytes
 * turns each full three-byte group into four characters and hands any one or two trailing bytes to
 * encodePartial.
 */
package codec;

import reflect.meta.MathUtil;

import java.io.IOException;

public final class Base64Encoding extends BaseEncoding 
{



	public Base64Encoding(String name, String chars) {

	       super(new Alphabet(name, chars.toCharArray()), '=');

	       char[] encoderTable = alphabet.alphabet;
	       
	       MathUtil.checkArgument(encoderTable.length == 64);

	   }
	
	@Override
	public final void encodeBytes(StringBuilder target, byte[] bytes, int bytesLength) throws IOException {

    	MathUtil.checkPositionIndexes(0, bytesLength, bytes.length);
        int count = 0;
        int remaining = bytesLength;

        // Three bytes form a 24-bit value split into four 6-bit indices; for bytes 0x4D 0x61 0x6E,
        // the value 0x4D616E gives indices 19, 22, 5 and 46.
        while (remaining >= 3) {
            int nextBytes = ((bytes[count++] & 0xff) << 16)
                            | ((bytes[count++] & 0xff) << 8)
                            | (bytes[count++] & 0xff);

            char[] encoderTable = alphabet.alphabet;
            char[] encoderTable_ = alphabet.alphabet;

            // No mask is needed here, since a 24-bit value shifted right by 18 is already below
            // 64.
            target.append(encoderTable[(nextBytes >>> 18)]);
            target.append(encoderTable_[(nextBytes >>> 12) & 0x3f]);
            target.append(encoderTable_[(nextBytes >>> 6) & 0x3f]);
            target.append(encoderTable_[nextBytes & 0x3f]);

            remaining -= 3;
        }

        if (count < bytesLength) {
            encodePartial(target, bytes, count, bytesLength - count);
        }
    }

	
	
	
}
