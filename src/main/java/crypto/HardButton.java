package crypto;

import dk.bridarel.airattack.game.Game;
import dk.bridarel.airattack.game.GameStateController;
import dk.bridarel.airattack.ui.GameUiController;

public final class HardButton extends MenuButton {
	final GameUiController controller;

	public HardButton(GameUiController paramGameUiController, int paramInt,
			String paramString) {
		super(paramInt, paramString);
		this.controller = paramGameUiController;
	}

	/**
	 * Must run on the surface thread. Sets Hard difficulty with terrain off before startPlaying,
	 * then gives the game-started notice.
	 */
	public final void onActivate() {
		ThreadChecks.assertSurfaceThread();
		GameStateController localGameStateController = this.controller.stateController;
		Game.Difficulty localDifficulty = Game.Difficulty.Hard;
		localGameStateController.setDifficulty(localDifficulty);
		localGameStateController.game.setHardDifficulty();
		localGameStateController.game.setTerrainEnabled(false);
		localGameStateController.startPlaying();
		GameUiController.markGameStarted(this.controller);
		GameUiController.getTracker(this.controller).postLoad();
	}
}
