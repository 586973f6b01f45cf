package crypto;

import dk.bridarel.airattack.game.Game;
import dk.bridarel.airattack.game.GameStateController;
import dk.bridarel.airattack.ui.GameUiController;

public final class BottomLessButton extends MenuButton {
	final GameUiController controller;

	public BottomLessButton(GameUiController paramGameUiController,
			int paramInt, String paramString) {
		super(paramInt, paramString);
		this.controller = paramGameUiController;
	}

	/**
	 * Must run on the surface thread. Difficulty and terrain are set before startPlaying, and this
	 * is the only mode shown here that enables terrain.
	 */
	public final void onActivate() {
		ThreadChecks.assertSurfaceThread();
		GameStateController localGameStateController = this.controller.stateController;
		Game.Difficulty localDifficulty = Game.Difficulty.BottomLess;
		localGameStateController.setDifficulty(localDifficulty);
		localGameStateController.game.setBottomLessDifficulty();
		localGameStateController.game.setTerrainEnabled(true);
		localGameStateController.startPlaying();
		// The game-started notice comes after startPlaying here, unlike EasyButton.
		GameUiController.markGameStarted(this.controller);
		GameUiController.getTracker(this.controller).postLoad();
	}
}
