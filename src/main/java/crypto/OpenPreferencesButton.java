/*
 * Menu button that opens the preferences screen by posting OpenPreferencesRunnable to the
 * activity's UI thread; it makes no tracker call.
 */
package crypto;

import dk.bridarel.airattack.ui.GameUiController;

public final class OpenPreferencesButton extends MenuButton {
	final GameUiController controller;

	public OpenPreferencesButton(GameUiController controller,
			int imageId, String label) {
		super(imageId, label);
		this.controller = controller;
	}

	public final void onActivate() {
		GameUiController.getActivity(this.controller).runOnUiThread(
				new OpenPreferencesRunnable(this));
	}
}
