package crypto;

import dk.bridarel.airattack.game.Game;
import dk.bridarel.airattack.game.GameStateController;
import dk.bridarel.airattack.ui.GameUiController;

public final class EasyButton extends MenuButton {
	final GameUiController controller;

	public EasyButton(GameUiController paramGameUiController, int paramInt,
			String paramString) {
		super(paramInt, paramString);
		this.controller = paramGameUiController;
	}

	/**
	 * Must run on the surface thread. Unlike the other modes, the game-started notice comes before
	 * the difficulty is applied. Terrain stays off.
	 */
	public final void onActivate() {
		ThreadChecks.assertSurfaceThread();
		GameUiController.markGameStarted(this.controller);
		GameStateController localGameStateController = this.controller.stateController;
		Game.Difficulty localDifficulty = Game.Difficulty.Easy;
		localGameStateController.setDifficulty(localDifficulty);
		localGameStateController.game.setEasyDifficulty();
		localGameStateController.game.setTerrainEnabled(false);
		localGameStateController.startPlaying();
		GameUiController.getTracker(this.controller).postLoad();
	}
}
