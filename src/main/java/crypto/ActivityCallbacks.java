/*
 * Implements the AdLifecycle pause, resume and destroy callbacks as empty no-ops.
 */
package crypto;

public class ActivityCallbacks implements AdLifecycle {

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }
    
    @Override
    public void onDestroy() {
    }
}
