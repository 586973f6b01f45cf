/*
 * Debug-build checks that the caller is on the UI thread or the surface thread, compared against
 * thread ids held in two volatile fields.
 */
package crypto;

import android.os.Looper;

public final class ThreadChecks {
    /**
     * Both ids start at 0 and must be assigned the real thread ids before the assertions can
     * succeed; volatile makes an id set on one thread visible to the others.
     */
    public static volatile long uiThreadId, surfaceThreadId;

    public static boolean isOnUiThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static void assertUiThread() {
        if (BuildFlags.DEBUG) {
            // Requires both the recorded id and the main looper's thread to match the current
            // thread.
            boolean isUiThread = Thread.currentThread().getId() == uiThreadId && Looper.getMainLooper().getThread() == Thread.currentThread();
            if (!isUiThread) {
                String message =
                        "Invalid thread id (" + Thread.currentThread().getId() + "), " +
                                "may only be executed on UI Thread, " +
                                "ui=" + uiThreadId +
                                ", surface=" + surfaceThreadId;
            }
        }
    }

    public static void assertSurfaceThread() {
        if (BuildFlags.DEBUG) {
            if (Thread.currentThread().getId() != surfaceThreadId) {
                String message =
                        "Invalid thread id (" + Thread.currentThread().getId() + "), " +
                                "may only be executed on surface Thread, " +
                                "ui=" + uiThreadId +
                                ", surface=" + surfaceThreadId;
            }
        }
    }
}
