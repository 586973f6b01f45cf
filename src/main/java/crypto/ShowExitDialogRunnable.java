/*
 * Shows managed dialog 6 on the held activity unless it is finishing.
 */
package crypto;

final class ShowExitDialogRunnable implements Runnable {
	public final void run() {
		if (!ActivityHolder.activity.isFinishing())
			ActivityHolder.activity.showDialog(6);
	}
}
