/*
 * Bridges BackgroundTask onto AsyncTask: the owner's doInBackground runs on a pool thread, and the
 * result is routed to the UI thread and passed to onResult only while the owner's activity, if
 * any, is not finishing. The owner's execute() must have set activity and hasActivity before
 * results arrive.
 */
package crypto;

import android.os.AsyncTask;
import android.os.SystemClock;

final class BackgroundTaskAdapter extends AsyncTask<Object, Integer, Object> {

    final BackgroundTask owner;

    BackgroundTaskAdapter(BackgroundTask owner) {
        this.owner = owner;
    }
    
    
    @Override
    protected final Object doInBackground(Object... params) {
            if (BackgroundTask.strictMode) {
                // startTime is taken when the owner is constructed, so this counts queueing plus
                // any delay before execute(); going over 5000 ms only logs a warning.
                final long elapsed = SystemClock.uptimeMillis() - owner.startTime;
                if (elapsed > 5000) {
                    Logger.warn("FourPixels", "ThreadPool exhausted? Took " + elapsed + "ms to start background thread, are we low on free threads?");
                }
            }
            return owner.doInBackground(params);
        }

    @Override
        protected final void onPostExecute(final Object result) {
            if (!ThreadChecks.isOnUiThread()) {
                String status = owner.activity != null ? ", Sending to UI-thread" : ", Running on wrong thread";
                Logger.logWithHash(owner, "onPostExecute - " + status);
                // make sure we run on UI thread
                if (BackgroundTask.currentActivity != null) {
                    BackgroundTask.currentActivity.runOnUiThread(new UiResultRunnable(this,status, result));

                    return;
                }
            }
            deliver(result);
        }

    /** only report if it is still valid (i.e. if it has no activity or that activity is not finishing) */
    @SuppressWarnings("unchecked")
    final void deliver(final Object result) {
        // hasActivity is tested first so a task started without an activity never dereferences the
        // null activity.
        if (!owner.hasActivity || !owner.activity.isFinishing()) {
            owner.onResult(result);
        }
    }

    @Override
        protected final void onPreExecute() {
            BackgroundTask.onPreExecute();
        }

    @Override
        protected final void onCancelled() {
            // only report cancel if parent is still intact
            if (owner.activity != null && !owner.activity.isFinishing()) {
                BackgroundTask.onCancelled();
            }
        }
    
}
