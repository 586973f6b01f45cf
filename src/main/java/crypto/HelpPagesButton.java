/*
 * Menu button that, on first use before any selection is made, posts a one-time dialog to the UI
 * thread; otherwise it builds the difficulty menu.
 */
package crypto;

import dk.lantevik.resources.SettingsHolder;
import dk.bridarel.airattack.R;
import dk.bridarel.airattack.ui.GameUiController;

public final class HelpPagesButton extends MenuButton {
	final GameUiController controller;

	public HelpPagesButton(GameUiController controller,
			int imageId, String label) {
		super(imageId, label);
		this.controller = controller;
	}

	public final void onActivate() {
		if (!SettingsHolder.getInstance().getBooleanByResource(
				R.string.prefKeyShowHelpPagesDialogueHasBeenShown)
				&& !GameUiController.isSelectionMade(this.controller)) {
			// The flag is stored before the dialog is posted, so a second press takes the else
			// branch.
			SettingsHolder.getInstance().setFlagByResource(
					R.string.prefKeyShowHelpPagesDialogueHasBeenShown);
			GameActivityHolder.activity.runOnUiThread(new ShowDialogTask());
		} else {
			GameUiController.buildDifficultyMenu(this.controller);
		}
		GameUiController.getTracker(this.controller).postLoad();
	}
}
