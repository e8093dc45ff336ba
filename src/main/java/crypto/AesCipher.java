/*
 * Encrypts to lowercase hex, or decrypts to text, using AES/CBC/PKCS5 with a string key; any
 * failure yields an empty string.
 */
package crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class AesCipher {

    public static String crypt(String key, byte[] data, boolean encrypt) {
        // getBytes uses the platform default charset, and AES accepts only 16, 24 or 32 key bytes;
        // any other length throws and ends in the empty return.
        byte[] rawKey = key.getBytes();
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec ivSpec = new IvParameterSpec(EMPTY_IV);
            if (encrypt) {
                cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec);
            } else {
                cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);
            }
            byte[] encrypted = cipher.doFinal(data);
            // Decryption takes raw cipher bytes, so callers must turn the hex from encryption back
            // into bytes first.
            return encrypt ? toHex(encrypted) : new String(encrypted);
        } catch (Exception ex) {
            return "";
        }
    }

    public static String toHex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            // The mask gives 0 to 255, so byte -1 becomes ff and byte 10 becomes a, which is then
            // padded to 0a.
            String s = Integer.toHexString(0xFF & b);
            if (s.length() == 1) {
                sb.append('0');
            }
            sb.append(s);
        }
        return sb.toString();
    }

    // Fixed IV made of sixteen ASCII '0' characters.
    public static final byte[] EMPTY_IV = "0000000000000000".getBytes();
}
