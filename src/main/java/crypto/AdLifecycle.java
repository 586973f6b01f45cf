/*
 * Three lifecycle callbacks, pause, resume and destroy, that an implementer handles.
 */
package crypto;

public interface AdLifecycle {
    void onPause();
    void onResume();
    void onDestroy();
}
