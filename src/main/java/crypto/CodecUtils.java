/*
 * Holds string and byte helpers used by the signing code: a character-wise XOR of two strings and
 * a lowercase hex encoder.
 */
package crypto;

public final class CodecUtils {

	public static String xorStrings(final String a, final String b) {
		final StringBuilder stringBuilder = new StringBuilder();

		int len = Math.min(a.length(), b.length());
		int i = 0;
		while (i < len) {
			final char ca = a.charAt(i);
			final char cb = b.charAt(i);
			stringBuilder.append((char) (ca ^ cb));
			i++;
		}

		// Characters past the shorter string's length are copied unchanged from the longer one, so
		// the result is as long as the longer input. For example, "ab" XOR "a" gives ('a'^'a')
		// followed by 'b'.
		for (; i < a.length(); i++) {
			final char ca = a.charAt(i);
			stringBuilder.append(ca);
		}

		for (; i < b.length(); i++) {
			final char cb = b.charAt(i);
			stringBuilder.append(cb);
		}
		return stringBuilder.toString();
	}

	public static String toHex(final byte[] b) {
		String result = null;
		// Null or empty input gives null, not an empty string. Otherwise each byte becomes two hex
		// digits, high nibble first, so 0x3F gives "3f".
		if ((b != null) && (b.length > 0)) {
			final String[] hexChar = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };
			final StringBuffer sb = new StringBuffer(b.length * 2);
			for (int i = 0; i < b.length; i++) {
				sb.append(hexChar[(byte) ((b[i] & 0xf0) >>> 4) & 0xf]);
				sb.append(hexChar[b[i] & 0xf]);
			}
			result = new String(sb);
		}
		return result;
	}

}
