/*
 * Holds one process-wide object that callers can synchronize on.
 */
package crypto;

public final class AdLock 
{
	private static final Object lock = new Object();

	public static Object getLock()
	{
		return lock;
	}
}
