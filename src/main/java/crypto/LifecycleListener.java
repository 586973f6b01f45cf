package crypto;

/**
 * Callbacks named after the activity lifecycle stages.
 */
public interface LifecycleListener {
    void onPause();
    void onResume();
    void onStop();
}
