/*
 * Starts the preferences activity from the controller's activity with request code 873, so its
 * result comes back to that activity's onActivityResult under that code.
 */
package crypto;

import android.content.Intent;

import dk.bridarel.airattack.PreferenceActivity;
import dk.bridarel.airattack.ui.GameUiController;

final class OpenPreferencesRunnable implements Runnable {
	final OpenPreferencesButton owner;

	OpenPreferencesRunnable(OpenPreferencesButton owner) {
		this.owner = owner;
	}

	public final void run() {
		Intent intent = new Intent(
				GameUiController.getActivity(this.owner.controller),
				PreferenceActivity.class);
		GameUiController.getActivity(this.owner.controller)
				.startActivityForResult(intent, 873);
	}
}
