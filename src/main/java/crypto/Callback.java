/*
 * A single no-argument notification that some operation has completed.
 */
package crypto;

public interface Callback {
	void onComplete();
}
