/*
 * Opens the market link through MessageOfTheDayDialog.activity, which must already be set, then
 * dismisses the dialog.
 */
package crypto;

import android.content.DialogInterface;

final class MarketDialogListener implements DialogInterface.OnClickListener {
	public final void onClick(DialogInterface dialog, int which) {
		MessageOfTheDayDialog.activity.openMarketPrefixUrl();
		dialog.dismiss();
	}
}
