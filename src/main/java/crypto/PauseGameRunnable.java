package crypto;

import dk.bridarel.airattack.ui.GameUiController;

public final class PauseGameRunnable implements Runnable {
	final GameUiController controller;

	public PauseGameRunnable(GameUiController controller) {
		this.controller = controller;
	}

	/**
	 * Offers the game-over interstitial. The controller passed in is not used here.
	 */
	public final void run() {
		AdManager.instance.interstitialHandler.tryShowInterstitial(false);
	}
}
