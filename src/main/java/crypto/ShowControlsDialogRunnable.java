package crypto;

import android.app.AlertDialog;
import android.widget.ImageView;

import dk.bridarel.airattack.R;
import dk.bridarel.airattack.ui.GameUiController;

/**
 * Builds the controls dialog on the UI thread. It shows the controller help image with an OK
 * button.
 */
final class ShowControlsDialogRunnable implements Runnable {
	final ControlsHelpButton owner;

	ShowControlsDialogRunnable(ControlsHelpButton paramControlsHelpButton) {
		this.owner = paramControlsHelpButton;
	}

	public final void run() {
		ImageView localImageView = new ImageView(
				GameUiController.getActivity(this.owner.controller));
		localImageView.setImageResource(R.drawable.controller_help);
		new AlertDialog.Builder(GameUiController
				.getActivity(this.owner.controller)).setMessage("Controls")
				.setPositiveButton("OK", new ControlsDialogDismissListener(this))
				.setView(localImageView).create().show();
	}
}
