package crypto;

import android.content.Intent;
import android.os.Bundle;

import dk.lantevik.highscore.HighscoreActivity;
import dk.bridarel.airattack.AirAttackActivity;
import dk.bridarel.airattack.game.Game;
import dk.bridarel.airattack.ui.GameUiController;

public final class HighscoreButton2 extends MenuButton {
	final GameUiController controller;

	public HighscoreButton2(GameUiController paramGameUiController,
			int paramInt, String paramString) {
		super(paramInt, paramString);
		this.controller = paramGameUiController;
	}

	/**
	 * Disables the menu, then opens the highscore screen for the last chosen difficulty.
	 */
	public final void onActivate() {
		GameUiController.disableMenu(this.controller);
		Bundle localBundle = new Bundle();
		// The difficulty code is stored under "bundleKeyId". The title comes from the last loaded
		// difficulty index.
		int i = DifficultySettings.getDifficultyCode();
		localBundle.putInt("bundleKeyId", i);
		int j = DifficultySettings.loadLastDifficulty();
		String str1;
		if (DeviceUtils.isAmazonDevice()) {
			str1 = "Scores on TV, "
					+ Game.Difficulty.values()[j].toString();
		} else {
			int k = DisplayMetricsManager.getWidth();
			int m = DisplayMetricsManager.getHeight();
			// Screens shorter than 480 get the resolution added to the title, for example
			// "Easy,320x240".
			if (m < 480.0F) {
				String str2 = Game.Difficulty.values()[j].toString();
				str1 = str2 + "," + k + "x" + m;
			} else {
				str1 = Game.Difficulty.values()[j].toString();
			}
		}
		localBundle.putString("bundleKeyTitle", str1);
		Intent localIntent = new Intent(AirAttackActivity.instance,
				HighscoreActivity.class).putExtras(localBundle);
		AirAttackActivity.instance.startActivityForResult(localIntent, 1);
	}
}
