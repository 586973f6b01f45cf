/*
 * Empty OK button listener; the alert's default handling closes the dialog.
 */
package crypto;

import android.content.DialogInterface;

final class OkDialogListener implements DialogInterface.OnClickListener {
	public final void onClick(DialogInterface dialog, int which) {
	}
}
