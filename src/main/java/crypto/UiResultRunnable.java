/*
 * Carries a finished task's result to the UI thread; if it still runs on another thread it reports
 * an IllegalStateException to CrashHandler but delivers anyway through the adapter's finishing
 * check.
 */
package crypto;

final class UiResultRunnable implements Runnable {

    final String status;
    final Object result;
    final BackgroundTaskAdapter  owner;

    UiResultRunnable(BackgroundTaskAdapter owner, String status, Object result) {
        this.owner = owner;
        this.status = status;
        this.result = result;
    }

    @Override
    public final void run() {
        if (!ThreadChecks.isOnUiThread()) {
            CrashHandler.reportException(new IllegalStateException("BAD STILL Not UI thread: " + Thread.currentThread().getName() + status + ", running class: " + owner.owner.getClass().getName()));
        }
        owner.deliver(result);
    }
    
}
