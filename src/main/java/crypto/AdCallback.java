package crypto;

/**
 * Callback set on the {@link AdView}s of an {@link AdManager2}.
 * There may be several implementations
 */
public interface AdCallback {
	/**
	 * Called when an ad view is done with its ad.
	 */
	void onDone();

	void onFailed();
}
