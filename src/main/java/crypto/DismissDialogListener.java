/*
 * Dialog button listener that dismisses the clicked dialog, whichever button was pressed.
 */
package crypto;

import android.content.DialogInterface;

import dk.bridarel.airattack.AirAttackActivity;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
	public DismissDialogListener(AirAttackActivity a) {
		this.activity = a;
	}
	final AirAttackActivity activity;
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
