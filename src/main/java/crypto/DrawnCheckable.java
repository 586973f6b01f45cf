package crypto;

/**
 * A view that runs a pending runnable once, after it has next been drawn.
 */
public interface DrawnCheckable {
	void setPendingRunnable(Runnable runnable);
}
