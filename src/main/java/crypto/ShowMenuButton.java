package crypto;

import dk.bridarel.airattack.ui.GameUiController;

public final class ShowMenuButton extends MenuButton {
	final GameUiController controller;

	public ShowMenuButton(GameUiController paramGameUiController, int paramInt,
			String paramString) {
		super(paramInt, paramString);
		this.controller = paramGameUiController;
	}

	/**
	 * Only stops the controller from running.
	 */
	public final void onActivate() {
		this.controller.stopRunning();
	}
}
