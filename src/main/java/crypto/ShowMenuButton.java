/*
 * Menu button that only tells the controller to stop running; it does no thread check and no
 * tracker call.
 */
package crypto;

import dk.bridarel.airattack.ui.GameUiController;

public final class ShowMenuButton extends MenuButton {
	final GameUiController controller;

	public ShowMenuButton(GameUiController controller, int imageId,
			String label) {
		super(imageId, label);
		this.controller = controller;
	}

	public final void onActivate() {
		this.controller.stopRunning();
	}
}
