package crypto;

import android.content.DialogInterface;

public final class ExitConfirmListener implements
		DialogInterface.OnClickListener {
	/**
	 * Opens the full version in the market first, then dismisses the dialog.
	 */
	public final void onClick(DialogInterface dialog,
			int which) {
		ActivityHolder.activity.openFullVersionUrl();
		dialog.dismiss();
	}
}
