/*
 * Dialog button listener that opens the market prefix link on the given activity and, when the
 * flag passed in is false, also finishes the activity and exits the process.
 */
package crypto;

import android.content.DialogInterface;

import dk.bridarel.airattack.AirAttackActivity;

public final class FinishActivityListener implements
		DialogInterface.OnClickListener {
	final AirAttackActivity activity;
	final boolean exitAfterClick;

	public FinishActivityListener(AirAttackActivity paramAirAttackActivity,
			boolean paramBoolean) {
		this.activity = paramAirAttackActivity;
		this.exitAfterClick = paramBoolean;
	}

	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		this.activity.openMarketPrefixUrl();
		if (this.exitAfterClick == false) {
			this.activity.finish();
			System.exit(0);
		}
	}
}
