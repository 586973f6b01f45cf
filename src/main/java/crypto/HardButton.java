package crypto;

import dk.bridarel.airattack.game.Game;
import dk.bridarel.airattack.game.GameStateController;
import dk.bridarel.airattack.ui.GameUiController;

public final class HardButton extends MenuButton {
	final GameUiController controller;

	public HardButton(GameUiController controller, int imageId,
			String label) {
		super(imageId, label);
		this.controller = controller;
	}

	/**
	 * Must run on the surface thread. Sets Hard difficulty with the bottom closed before startPlaying,
	 * then gives the game-started notice.
	 */
	public final void onActivate() {
		ThreadChecks.assertSurfaceThread();
		GameStateController stateController = this.controller.stateController;
		stateController.setDifficulty(Game.Difficulty.Hard);
		stateController.game.setHardDifficulty();
		stateController.game.setBottomOpen(false);
		stateController.startPlaying();
		GameUiController.markGameStarted(this.controller);
		GameUiController.getTracker(this.controller).postLoad();
	}
}
