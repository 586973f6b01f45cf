/*
 * Parses Build.VERSION.SDK once, at class initialization, into SDK_VERSION.
 */
package crypto;

import android.os.Build;

public final class SdkVersion {
    public static final int SDK_VERSION = parseSdkVersion();

    private static int parseSdkVersion() {
        try {
            return Integer.parseInt(Build.VERSION.SDK);
        } catch (NumberFormatException unused) {
            // A non-numeric value fails class initialization, so the first access surfaces as an
            // ExceptionInInitializerError wrapping this exception.
            throw new IllegalStateException("Unable to parse Build.VERSION.SDK: '" + Build.VERSION.SDK + "'");
        }
    }
}
