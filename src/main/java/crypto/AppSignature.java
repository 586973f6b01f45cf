/*
 * Computes a lowercase hex MD5 fingerprint of the running app's first signing certificate, read
 * from the package manager with GET_SIGNATURES. Failures throw in debug builds and otherwise fall
 * back to marker strings, so release callers always get a non-null string.
 */
package crypto;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * <pre>
 * Code for generating a signature hash of the currently running app.
 * </pre>
 */
public final class AppSignature {

    public static String getSignatureHash(final Context context) {
        try {
            final PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature signatures[] = pi.signatures;
            // An empty signature array yields "none" rather than an exception, so signatures[0]
            // below is in range.
            if (signatures.length <= 0) {
                return "none";
            }
            // TODO: There may be more than 1, which then?
            Signature signature = signatures[0];
            try {
                final MessageDigest md = MessageDigest.getInstance("MD5");
                byte[] digest = md.digest(signature.toByteArray());
                return bytesToHexString(digest);
            } catch (NoSuchAlgorithmException e) {
                if (AppInfo.current.debugBuild) {
                    throw new RuntimeException(e);
                }
                // Without MD5 the release fallback is the Signature's hashCode followed by
                // "-noAlg", which has a different shape from the 32-character hex result.
                return signature.hashCode() + "-noAlg";
            }
        } catch (PackageManager.NameNotFoundException e) {
            if (AppInfo.current.debugBuild) {
                throw new RuntimeException(e);
            }
            return "unavailable";
        }
    }

    private static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        if (bytes.length <= 0) {
            return null;
        }
        String hexDigits[] = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };
        StringBuffer sb = new StringBuffer(bytes.length * 2);
        // Each byte becomes two hex characters, high nibble first; for the byte 0xA3 (-93) the
        // high lookup gives index 10, "a", and the low gives 3, so "a3" is appended.
        for (int i = 0; i < bytes.length; i++) {
            // look up high nibble char
            sb.append(hexDigits[(byte) ((bytes[i] & 0xf0) >>> 4) // & ensures signedness is removed
                    & 0x0f]); // for negative bytes
            // look up low nibble char
            sb.append(hexDigits[(byte) bytes[i] & 0x0f]);
        }
        return new String(sb);
    }

}
