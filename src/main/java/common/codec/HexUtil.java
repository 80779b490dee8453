/*
 * Turns bytes into lowercase hex text and back. decode accepts either letter case and rejects bad
 * input by returning an empty array rather than throwing.
 */
package common.codec;

/**
 * Hex text of bytes, two digits a byte, and back.
 */
public final class HexUtil {

    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private HexUtil() {
    }

    public static String encode(byte[] bytes) {
        if (bytes == null) {
            // Null encodes to an empty string, the same result an empty array gives.
            return "";
        }
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The & 0xF mask removes the sign extension of the shift, so byte -1 (0xFF) gives
            // index 15 twice and encodes as "ff".
            out[i * 2] = DIGITS[(bytes[i] >> 4) & 0xF];
            out[i * 2 + 1] = DIGITS[bytes[i] & 0xF];
        }
        return new String(out);
    }

    /**
     * An empty array for null, odd-length or non-hex text.
     */
    public static byte[] decode(String hex) {
        if (hex == null || hex.length() % 2 != 0) {
            return new byte[0];
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            // Character.digit returns -1 for a non-hex character such as 'g', which makes the
            // whole result empty.
            int high = Character.digit(hex.charAt(i * 2), 16);
            int low = Character.digit(hex.charAt(i * 2 + 1), 16);
            if (high < 0 || low < 0) {
                return new byte[0];
            }
            out[i] = (byte) ((high << 4) | low);
        }
        return out;
    }
}
