/*
 * Dialog button listener with an empty body; clicks get only the dialog's default handling.
 */
package crypto;

import android.content.DialogInterface;

public final class IgnoreClickListener implements DialogInterface.OnClickListener {
	public final void onClick(DialogInterface dialog,
			int which) {
	}
}
