package crypto;

import android.content.DialogInterface;

final class MarketDialogListener implements DialogInterface.OnClickListener {
	/**
	 * Opens the market through the static activity, which must already be set, then dismisses the
	 * dialog.
	 */
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		MessageOfTheDayDialog.activity.openMarketPrefixUrl();
		paramDialogInterface.dismiss();
	}
}
