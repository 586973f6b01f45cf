package crypto;

import dk.bridarel.airattack.game.Game;
import dk.bridarel.airattack.game.GameStateController;
import dk.bridarel.airattack.ui.GameUiController;

public final class BottomLessButton extends MenuButton {
	final GameUiController controller;

	public BottomLessButton(GameUiController controller,
			int imageId, String label) {
		super(imageId, label);
		this.controller = controller;
	}

	/**
	 * Must run on the surface thread. Difficulty and the open bottom are set before startPlaying,
	 * and this is the only mode shown here that opens the bottom.
	 */
	public final void onActivate() {
		ThreadChecks.assertSurfaceThread();
		GameStateController stateController = this.controller.stateController;
		stateController.setDifficulty(Game.Difficulty.BottomLess);
		stateController.game.setBottomLessDifficulty();
		stateController.game.setBottomOpen(true);
		stateController.startPlaying();
		// The game-started notice comes after startPlaying here, unlike EasyButton.
		GameUiController.markGameStarted(this.controller);
		GameUiController.getTracker(this.controller).postLoad();
	}
}
