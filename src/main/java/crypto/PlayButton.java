/*
 * Menu button that must run on the surface thread; it creates a game only from the welcome state,
 * highlights the menu, reports to the tracker and resets the input handlers.
 */
package crypto;

import dk.bridarel.airattack.game.GameStateController;
import dk.bridarel.airattack.ui.GameUiController;

public final class PlayButton extends MenuButton {
	final GameUiController controller;

	public PlayButton(GameUiController controller, int imageId,
			String label) {
		super(imageId, label);
		this.controller = controller;
	}

	public final void onActivate() {
		ThreadChecks.assertSurfaceThread();
		GameStateController stateController = this.controller.stateController;
		// In any other state the existing game is kept.
		if (stateController.state == GameStateController.State.WELCOME)
			stateController.createGame();
		GameUiController.setMenuHighlighted(this.controller, true);
		GameUiController.getTracker(this.controller).postLoad();
		this.controller.resetInputHandlers();
	}
}
