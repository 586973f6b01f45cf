package crypto;

/**
 * Set by the game loop when a frame ran past its deadline.
 */
public final class LagIndicator {
    /**
     * Holds only the last value set.
     */
    private boolean lagging;

    public void setLagging(boolean lagging) {
        this.lagging = lagging;
    }
}
