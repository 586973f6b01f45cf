package crypto;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the outside crash/breadcrumb logger that is set up at activity start and
 * given key/value pairs. Writes to logcat instead of a crash service.
 */
public final class AppLog {

    private static final String TAG = "AppLog";

    public static void initialize(Activity activity) {
        Log.d(TAG, "initialize " + activity.getClass().getName());
    }

    public static void log(String key, String value) {
        Log.d(TAG, key + "=" + value);
    }
}
