/*
 * Public copies of the string helpers: xorStrings XORs two strings character by character and
 * keeps the tail of the longer. toHex writes bytes as lowercase hex.
 */
package crypto;

public final class StringUtil
{
    /**
     * For example, "ab" and "A" give " b": 'a' ^ 'A' is 0x20, and 'b' has no partner.
     */
    public static String xorStrings(String a, String b)
    {
        StringBuilder result = new StringBuilder();
        int alength = a.length();
        int blength = b.length();
        int mlength = Math.min(alength, blength);
        for (int i = 0; i < mlength; i++) {
            result.append((char) (a.charAt(i) ^ b.charAt(i)));
        }
        for (int j = mlength; j < alength; j++) {
            result.append(a.charAt(j));
        }
        for (int i = mlength; i < blength; i++) {
            result.append(b.charAt(i));
        }

        return result.toString();
    }

    /**
     * Gives two hex digits per byte, so byte -1 gives "ff". Null or empty input gives null rather
     * than an empty string.
     */
    public static String toHex(byte[] buf)
    {
        if (buf == null || buf.length == 0) {
            return null;
        }
        StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++) {
            final String[] HEX = {"0", "1", "2", "3", "4",
                "5", "6", "7", "8", "9",
                "a", "b", "c", "d", "e", "f"};
            byte leftMask = (byte) 0xF0;
            byte rightMask = 0x0F;
            byte leftNibble = (byte) (((byte) (buf[i] & leftMask)) >>> 4);
            byte rightNibble = (byte) (buf[i] & rightMask);
            // The & 0xF is needed because the shifted high nibble of a byte at or above 0x80 comes
            // out negative.
            result.append(HEX[leftNibble & 0xF]);
            result.append(HEX[rightNibble]);
        }
        return new String(result);
    }
}
