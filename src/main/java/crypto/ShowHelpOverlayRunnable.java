/*
 * Calls the overlay's show on the UI thread, skipping it when the activity is already finishing.
 */
package crypto;

final class ShowHelpOverlayRunnable implements Runnable {
	final HelpOverlay overlay;

	ShowHelpOverlayRunnable(HelpOverlay overlay) {
		this.overlay = overlay;
	}

	public final void run() {
		if (!this.overlay.activity.isFinishing())
			this.overlay.show();
	}
}
