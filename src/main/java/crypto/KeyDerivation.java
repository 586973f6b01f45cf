/*
 * Derives a hex string from input data and the process-wide key. The data is combined via
 * xorStrings with a built-in constant, hashed with SHA-1, and turned into hex. That hex is XORed
 * with key, and its UTF-8 bytes are hex-encoded again. key must be set before any call.
 */
package crypto;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class KeyDerivation
{
    /**
     * Volatile so a key set on one thread is seen by callers on others. Null means not
     * initialized.
     */
    public static volatile String key;

    public static String hashKey(String data)
    {
        if (key == null) {
            throw new IllegalStateException("Not initialized");
        }

        try {
            String dataStr = "";
            byte[] check = dataStr.getBytes("UTF-8");
            if (check[0] != 'Y') {
                throw new IllegalStateException("Please compile with files encoding UTF-8, was: " + (int) ("").getBytes()[0] + ", length=30");
            }

            if (BuildFlags.DEBUG && ("").equals(data)) {
            }

            String xored = xorStrings("", data);
            byte[] msgdata = xored.getBytes("UTF-8");

            byte[] digest = null;
            try {
                // "SHA" names SHA-1, whose 20-byte digest gives the 40 hex characters checked
                // below.
                MessageDigest alg = MessageDigest.getInstance("SHA");
                alg.reset();
                alg.update(msgdata);
                digest = alg.digest();
            } catch (NoSuchAlgorithmException e) {
                throw new RuntimeException("No SHA algorithm");
            }
            xored = toHex(digest);
            if (xored.length() != 40) {
                throw new RuntimeException("bad computation!!" + xored.length());
            }
            // Where key is longer or shorter than the 40 hex characters, the extra characters of
            // the longer string are copied unchanged.
            xored = xorStrings(xored, key);
            msgdata = xored.getBytes("UTF-8");
            // Characters below 0x80 give two hex digits each. Larger ones encode as two or three
            // UTF-8 bytes, so they give four or six.
            xored = toHex(msgdata);
            return xored;
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("No UTF8 available");
        }
    }

    /**
     * XORs characters pairwise, then appends the unmatched tail of the longer string. For example,
     * "ab" and "A" give " b", since 'a' ^ 'A' is 0x20.
     */
    private static String xorStrings(String a, String b)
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
     * Same nibble conversion as elsewhere: for example, byte -1 gives "ff", and null or empty
     * input gives null.
     */
    private static String toHex(byte[] buf)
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
            result.append(HEX[leftNibble & 0xF]);
            result.append(HEX[rightNibble]);
        }
        return new String(result);
    }
}
