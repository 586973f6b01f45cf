package crypto;

import dk.lantevik.views.GameActivity;

public abstract class ActivityTask implements Runnable {

    private final GameActivity activity;
    private boolean cancelled;

    public ActivityTask(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Skipped once the activity is finishing. While the activity is paused, the action is
        // queued on it instead of performed.
        if (!activity.isFinishing() && !cancelled) {
            // Run now only if activity is not paused, else queue it on the activity
            if (activity.isPaused()) {
                // The queue holds this task, not runTask, so running it again repeats the
                // finishing and cancel checks.
                GameActivity.getPendingRunnables(activity).add(this);
            } else {
                runTask();
            }
        }
    }

    /** Schedule the action for execution on the UI thread */
    public final void start() {
        // Clears an earlier cancel, so a task object can be started again.
        cancelled = false;
        // Activity.runOnUiThread runs immediately when already on the UI thread.
        activity.runOnUiThread(this);
    }

    public abstract void runTask();
}
