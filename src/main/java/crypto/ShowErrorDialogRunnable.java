/*
 * Shows managed dialog 4 on the holder's activity unless that activity is finishing.
 */
package crypto;

public final class ShowErrorDialogRunnable implements Runnable {
	public final void run() {
		if (!DialogActivityHolder.activity.isFinishing())
			DialogActivityHolder.activity.showDialog(4);
	}
}
