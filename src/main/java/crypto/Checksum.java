/*
 * Builds the checksum query parameter for a highscore request. The URI is joined with a key from
 * KeyDerivation.hashKey, encoded as UTF-8 and hashed with MD5, and toHex turns the digest into 32
 * lowercase hex digits. The result starts with an ampersand, so it can be appended to an existing
 * query.
 */
package crypto;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Checksum of message sent to highscore server. */
public final class Checksum {

    static String appendChecksum(final String uri) {
        String unhashedChecksum = uri
                + KeyDerivation.hashKey("");
        byte[] bytes;
        try {
            bytes = unhashedChecksum.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            if (Logger.loggingEnabled) {
                Logger.error("HighscoreLog",
                        "UTF-8 encoding not supported on this platform", e);
            }
            // If encoding fails, an error parameter takes the place of the checksum, so the caller
            // still gets a query fragment.
            return "&error=UTF8_Not_Available";
        }
        byte[] checksum = null;
        try {
            final MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(bytes);
            checksum = messageDigest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        String hex = toHex(checksum);
        // MD5 gives 16 bytes and toHex writes two digits per byte, so any length other than 32 is
        // rejected.
        if (hex.length() != 32) {
            throw new RuntimeException("computation, l="
                    + hex.length());
        }
        return "&checksum=" + hex;
    }

    private static String toHex(byte[] bytes) {
        if (bytes == null || bytes.length <= 0) {
            return null;
        }
        final String[] hexDigits = new String[] { "0", "1",
                "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };
        StringBuffer buf = new StringBuffer(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            byte highBits = (byte) (bytes[i] & 0xF0);
            // The shift works on the byte after it is promoted to a sign-extended int, which is
            // why the final mask is needed. For byte 0xA3, highBits is 0xA0, the shift gives
            // 0x0FFFFFFA and the cast keeps 0xFA; the mask then leaves 10, which picks "a", and
            // the low nibble 3 picks "3".
            byte highNibble = (byte) (((byte) (highBits >>> 4)) & 0x0f);
            buf.append(hexDigits[highNibble]);
            byte lowNibble = (byte) (bytes[i] & ((byte) 0x0F));
            buf.append(hexDigits[lowNibble]);
        }
        return new String(buf);
    }
}
