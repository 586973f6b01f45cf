package crypto;

import dk.bridarel.airattack.game.Game;
import dk.bridarel.airattack.game.GameStateController;
import dk.bridarel.airattack.ui.GameUiController;

public final class EasyButton extends MenuButton {
	final GameUiController controller;

	public EasyButton(GameUiController controller, int imageId,
			String label) {
		super(imageId, label);
		this.controller = controller;
	}

	/**
	 * Must run on the surface thread. Unlike the other modes, the game-started notice comes before
	 * the difficulty is applied. The bottom stays closed.
	 */
	public final void onActivate() {
		ThreadChecks.assertSurfaceThread();
		GameUiController.markGameStarted(this.controller);
		GameStateController stateController = this.controller.stateController;
		stateController.setDifficulty(Game.Difficulty.Easy);
		stateController.game.setEasyDifficulty();
		stateController.game.setBottomOpen(false);
		stateController.startPlaying();
		GameUiController.getTracker(this.controller).postLoad();
	}
}
