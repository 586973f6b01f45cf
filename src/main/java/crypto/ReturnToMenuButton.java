/*
 * Menu button that, on the surface thread, rebuilds the main menu and clears the menu highlight
 * before reporting to the tracker.
 */
package crypto;

import dk.bridarel.airattack.ui.GameUiController;

public final class ReturnToMenuButton extends MenuButton {
	final GameUiController controller;

	public ReturnToMenuButton(GameUiController controller,
			int imageId, String label) {
		super(imageId, label);
		this.controller = controller;
	}

	public final void onActivate() {
		ThreadChecks.assertSurfaceThread();
		this.controller.buildMainMenu();
		GameUiController.setMenuHighlighted(this.controller, false);
		GameUiController.getTracker(this.controller).postLoad();
	}
}
