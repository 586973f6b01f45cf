package crypto;

/** Interface for states/game to invoke UI thread code (e.g. View updates) */
public interface UiPoster {
    
    /**
     * Returns nothing, so callers get no signal when code has run.
     */
    void post(Runnable code);
}
