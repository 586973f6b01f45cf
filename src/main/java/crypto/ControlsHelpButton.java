/*
 * Menu button that shows either the help overlay or a controls dialog, depending on whether a
 * selection has already been made. Both paths post their UI work to the UI thread.
 */
package crypto;

import dk.bridarel.airattack.ui.GameUiController;

public final class ControlsHelpButton extends MenuButton {
	final GameUiController controller;

	public ControlsHelpButton(GameUiController controller,
			int imageId, String label) {
		super(imageId, label);
		this.controller = controller;
	}

	public final void onActivate() {
		// Only the overlay path reports to the tracker; the dialog path does not call postLoad.
		if (!GameUiController.isSelectionMade(this.controller)) {
			GameUiController.getHelpOverlay(this.controller).showOnUiThread();
			GameUiController.getTracker(this.controller).postLoad();
		} else {
			GameUiController.getActivity(this.controller).runOnUiThread(
					new ShowControlsDialogRunnable(this));
		}
	}
}
