package crypto;

import android.util.Log;

/**
 * Stand-in for the outside crash/breadcrumb logger facade that the game reports to.
 * Writes to logcat instead of a crash service.
 */
public final class Logger2 {

    private static final String TAG = "Logger2";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logException(Throwable t) {
        Log.e(TAG, "exception", t);
    }
}
