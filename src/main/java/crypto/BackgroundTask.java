package crypto;

import android.app.Activity;
import android.os.SystemClock;

import dk.lantevik.androidapi11.AsyncTaskSdk11;

import java.util.concurrent.ThreadPoolExecutor;

/** Subclass BackgroundTask to perform a task asynchronously on the network thread pool (NOT from UI thread). 
 *  The subclass is responsible for calling this.execute()
 *  
 *  Deliver results back on UI thread, and only if activity is valid. */
public abstract class BackgroundTask<Result> {

    public BackgroundTask() {
    }

    static final boolean strictMode = AppInfo.current.debugBuild;

    /**
     * Taken at construction, not in execute(), so the adapter's delay warning also counts time
     * spent before execute().
     */
    final long startTime = SystemClock.uptimeMillis();

    /** Adapter for ensuring all processing happens off UI thread, and handle validity of activity */
    final BackgroundTaskAdapter task = new BackgroundTaskAdapter(this);
    
    /**
     * Shared by all tasks. The adapter uses it to move results onto the UI thread when
     * onPostExecute runs elsewhere.
     */
    static Activity currentActivity;

    /** Is the associated activity "valid" for the background task? */
    boolean hasActivity;

    /** Activity instance passed to execute(). 
     * Used as indicator for knowing if result should be delivered when done processing (e.g. discard when hasActivity == true and activity.isFinishing() */
    Activity activity;

    static final boolean debug = Logger.dialogDebug;

    /** Note: Should execute method be run always or should execution be prevented if activity has finished? As result will not be delivered anyway if activity is
     * finishing */
    public final void execute(final Activity parentActivity, Object... params) {
        if (debug) {
            logPoolStats((ThreadPoolExecutor) AsyncTaskSdk11.networkExecutor);
        }
        // activity and hasActivity must be set before the adapter starts, because deliver() and
        // onCancelled() read them. A null activity sets hasActivity false, so the result is
        // delivered without any finishing check.
        this.activity = parentActivity;
        setActivity(parentActivity);
        hasActivity = parentActivity != null;
        AsyncTaskSdk11.executeOnExecutor(task, AsyncTaskSdk11.networkExecutor, params);
    }

    private static void logPoolStats(ThreadPoolExecutor threadPoolExecutor) {
        if (threadPoolExecutor == null) {
            return;
        }
        Logger.warn("FourPixels", "AsyncTask: " + threadPoolExecutor + ",active" + threadPoolExecutor.getActiveCount() + ",completed" + threadPoolExecutor.getCompletedTaskCount() + ",core" + threadPoolExecutor.getCorePoolSize() + ",largest" + threadPoolExecutor.getLargestPoolSize()
                + ",max" + threadPoolExecutor.getMaximumPoolSize() + ",pool" + threadPoolExecutor.getPoolSize() + ",taskCount" + threadPoolExecutor.getTaskCount());
    }

    protected abstract Result doInBackground(Object... params);

    /** Only called on UI-thread and only if still valid, i.e. activity is not finishing */
    protected void onResult(final Result result) {

    }

    /** called on UI thread before background processing started */
    protected static void onPreExecute() {
    }

    /**
     * Both hooks are static. A subclass method of the same name hides rather than overrides them,
     * and the adapter always calls these.
     */
    protected static void onCancelled() {
    }

    /**
     * Uses the same pool as tasks but has no activity check and no UI-thread delivery.
     */
    public static final void runOnNetworkPool(final Runnable r) {
        if (debug) {
            logPoolStats((ThreadPoolExecutor) AsyncTaskSdk11.networkExecutor);
        }
        AsyncTaskSdk11.executeOnExecutor(AsyncTaskSdk11.networkExecutor, r);
    }

    /** Replaces the current activity if there is none yet or the current one is finishing */
    public static void setActivity(final Activity activity) {
        // A null argument never clears the current activity. A live activity is replaced only once
        // it is finishing.
        if (activity != null && (currentActivity == null || currentActivity.isFinishing())) {
            currentActivity = activity;
        }
    }
}
