/*
 * Stores the message in the shared static field, then asks the activity for managed dialog 3;
 * nothing happens while the activity is finishing.
 */
package crypto;

public final class ShowMessageRunnable implements Runnable {
	final String message;

	public ShowMessageRunnable(String message) {
		this.message = message;
	}

	public final void run() {
		if (!MessageOfTheDayDialog.activity.isFinishing()) {
			MessageOfTheDayDialog.message = this.message;
			MessageOfTheDayDialog.activity.showDialog(3);
		}
	}
}
