package crypto;

import android.content.DialogInterface;

/**
 * The OK button of the controls dialog only dismisses it. The stored owner is not used.
 */
final class ControlsDialogDismissListener implements DialogInterface.OnClickListener {
	final ShowControlsDialogRunnable owner;

	ControlsDialogDismissListener(ShowControlsDialogRunnable paramShowControlsDialogRunnable) {
		this.owner = paramShowControlsDialogRunnable;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.dismiss();
	}
}
