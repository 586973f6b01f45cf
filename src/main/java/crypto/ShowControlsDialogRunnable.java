/*
 * Runs on the UI thread to show a dialog with the message "Controls", the controller help image as
 * its view, and an OK button that dismisses it. Each run builds a new dialog and image view.
 */
package crypto;

import android.app.AlertDialog;
import android.widget.ImageView;

import dk.bridarel.airattack.R;
import dk.bridarel.airattack.ui.GameUiController;

final class ShowControlsDialogRunnable implements Runnable {
	final ControlsHelpButton owner;

	ShowControlsDialogRunnable(ControlsHelpButton owner) {
		this.owner = owner;
	}

	public final void run() {
		ImageView imageView = new ImageView(
				GameUiController.getActivity(this.owner.controller));
		imageView.setImageResource(R.drawable.controller_help);
		new AlertDialog.Builder(GameUiController
				.getActivity(this.owner.controller)).setMessage("Controls")
				.setPositiveButton("OK", new ControlsDialogDismissListener(this))
				.setView(imageView).create().show();
	}
}
