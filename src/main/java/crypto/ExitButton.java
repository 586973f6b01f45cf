package crypto;

import dk.bridarel.airattack.ui.GameUiController;

public final class ExitButton extends MenuButton {
	final GameUiController controller;

	public ExitButton(GameUiController controller, int imageId,
			String label) {
		super(imageId, label);
		this.controller = controller;
	}

	/**
	 * The buy-the-game dialog must be shown on the UI thread, so it is posted there from the menu.
	 */
	public final void onActivate() {
		ActivityHolder.activity.runOnUiThread(new ShowExitDialogRunnable());
		GameUiController.getTracker(this.controller).postLoad();
	}
}
