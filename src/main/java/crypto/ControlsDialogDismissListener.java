/*
 * Dismisses the controls dialog when its OK button is pressed; the button index is not checked.
 */
package crypto;

import android.content.DialogInterface;

final class ControlsDialogDismissListener implements DialogInterface.OnClickListener {
	final ShowControlsDialogRunnable owner;

	ControlsDialogDismissListener(ShowControlsDialogRunnable owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
