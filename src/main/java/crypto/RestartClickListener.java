/*
 * Dialog button listener that, for any button pressed, hides the pause menu and leaves the game
 * through the activity's static helper.
 */
package crypto;

import android.content.DialogInterface;

import dk.bridarel.airattack.AirAttackActivity;

public final class RestartClickListener implements DialogInterface.OnClickListener {
	public RestartClickListener(AirAttackActivity a) {
		this.activity = a;
	}
	final AirAttackActivity activity;
	@Override
	public void onClick(DialogInterface dialog, int which) {
		AirAttackActivity.hidePauseMenuAndLeave(activity);
	}
}
