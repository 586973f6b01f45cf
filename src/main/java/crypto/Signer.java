/*
 * Derives a hex signature for a subject from a process-wide secret. It XORs a fixed literal with
 * the subject, takes the SHA-1 of the UTF-8 bytes and hex-encodes it. It then XORs that
 * 40-character hex with the secret and hex-encodes the UTF-8 bytes of the result. The secret must
 * be assigned before any call, or sign throws IllegalStateException.
 */
package crypto;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Signer {
	/**
	 * Volatile, so an assignment made on one thread is seen by signing on any other.
	 */
	public static volatile String secret;

	public static String sign(final String subject) {
		if (secret == null) {
			throw new IllegalStateException("Not initialized");
		}
		String computation;
		try {
			// This is to ensure our editors are used to (correct) UTF8 characters:
			final byte c = ""
					.getBytes("UTF-8")[1];
			if (c != -84) {
				throw new IllegalStateException("Please compile with files encoding UTF-8, was: "
						+ ""
								.getBytes()[1] + ", size=32");
			}
			if (BuildFlags.DEBUG) {
				if (!"".equals(subject)) {
				}
			}
			final String xoork = CodecUtils.xorStrings("", subject);
			final byte[] xoorkBytes = xoork.getBytes("UTF-8");

			byte[] digest = null;
			try {
				final MessageDigest sha1 = MessageDigest.getInstance("SHA");
				sha1.reset();
				sha1.update(xoorkBytes);
				digest = sha1.digest();
			} catch (final NoSuchAlgorithmException e) {
				throw new RuntimeException("No SHA algorithm");
			}
			final String tmp = CodecUtils.toHex(digest);
			// SHA-1 gives 20 bytes, which become 40 hex characters.
			if (tmp.length() != 40) {
				throw new RuntimeException("bad computation!!" + tmp.length());
			}
			final String encSk = CodecUtils.xorStrings(tmp, secret);
			final byte[] encSkB = encSk.getBytes("UTF-8");
			// Characters of 0x80 or above in the XOR result take two or more UTF-8 bytes, so the
			// output length depends on the secret and subject.
			computation = CodecUtils.toHex(encSkB);
		} catch (final UnsupportedEncodingException e) {
			throw new RuntimeException("No UTF8 available");
		}
		return computation;

	}

}
