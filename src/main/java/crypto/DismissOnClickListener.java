/*
 * Dialog button listener that closes its dialog for whichever button was pressed.
 */
package crypto;

import android.content.DialogInterface;

public final class DismissOnClickListener implements
		DialogInterface.OnClickListener {
	public final void onClick(DialogInterface dialog,
			int which) {
		dialog.dismiss();
	}
}
