/*
 * Opens the high score screen for the last chosen difficulty, passing a difficulty code and a
 * title in the intent extras and waiting for a result with request code 1.
 */
package crypto;

import android.content.Intent;
import android.os.Bundle;

import dk.lantevik.highscore.HighscoreActivity;
import dk.bridarel.airattack.AirAttackActivity;
import dk.bridarel.airattack.game.Game;
import dk.bridarel.airattack.ui.GameUiController;

public final class HighscoreButton2 extends MenuButton {
	final GameUiController controller;

	public HighscoreButton2(GameUiController controller,
			int imageId, String label) {
		super(imageId, label);
		this.controller = controller;
	}

	public final void onActivate() {
		GameUiController.disableMenu(this.controller);
		Bundle bundle = new Bundle();
		int difficultyCode = DifficultySettings.getDifficultyCode();
		bundle.putInt("bundleKeyId", difficultyCode);
		// The stored value is used as an index into Difficulty.values(), so it must be a valid
		// ordinal or the lookup throws.
		int lastDifficulty = DifficultySettings.loadLastDifficulty();
		String title;
		if (DeviceUtils.isAmazonDevice()) {
			title = "Scores on TV, "
					+ Game.Difficulty.values()[lastDifficulty].toString();
		} else {
			int width = DisplayMetricsManager.getWidth();
			int height = DisplayMetricsManager.getHeight();
			// Screens under 480 pixels high get their size appended, so an 800x400 screen gives
			// the difficulty text followed by ",800x400".
			if (height < 480.0F) {
				String difficultyName = Game.Difficulty.values()[lastDifficulty].toString();
				title = difficultyName + "," + width + "x" + height;
			} else {
				title = Game.Difficulty.values()[lastDifficulty].toString();
			}
		}
		bundle.putString("bundleKeyTitle", title);
		Intent intent = new Intent(AirAttackActivity.instance,
				HighscoreActivity.class).putExtras(bundle);
		AirAttackActivity.instance.startActivityForResult(intent, 1);
	}
}
