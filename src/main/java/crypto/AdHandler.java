package crypto;

import android.os.Handler;

/**
 * Posts calls to an AdController through a handler of the creating thread
 *
 * @see AdController
 */

public final class AdHandler {
    /**
     * Must be created on the ui thread
     */
    public AdHandler(AdController listener) {
        // The Handler below binds to the calling thread's looper, so construction must happen on
        // the UI thread.
        ThreadChecks.assertUiThread();
        this.listener = listener;
    }

    Handler handler = new Handler();
    /**
     * The AdController the posted calls go to
     */
    public AdController listener;

    /**
     * Posts {@link AdController#showInSlot} for the event
     */
    public void postEvent(String eventName,int slot) {
        handler.post(new AdEventRunnable(this, eventName, slot));
    }

    /**
     * Posts {@link AdController#stop}
     */
    public void postStop() {
        handler.post(new AdShowRunnable(this));
    }

    /**
     * Posts {@link AdController#load}
     */
    public void postLoad() {
        handler.post(new AdHideRunnable(this));
    }
}
