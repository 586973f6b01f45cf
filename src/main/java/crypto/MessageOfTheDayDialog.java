package crypto;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import dk.bridarel.airattack.AirAttackActivity;
import dk.bridarel.airattack.R;

public final class MessageOfTheDayDialog {
	public static AirAttackActivity activity;
	public static String message;

	/**
	 * The dialog cannot be cancelled, so OK is the way out. The market button is added only when
	 * the flag is true.
	 */
	public static AlertDialog create(AirAttackActivity paramAirAttackActivity,
			Context paramContext, boolean paramBoolean) {
		View localView = LayoutInflater.from(paramAirAttackActivity).inflate(
				R.layout.message_of_the_day, null);
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(
				paramAirAttackActivity).setIcon(17301659)
				.setTitle(R.string.message_of_the_day_title).setView(localView)
				.setCancelable(false)
				.setPositiveButton(R.string.message_of_the_day_ok, 
						new OkDialogListener());
		if (paramBoolean)
			localBuilder.setNeutralButton(
					paramContext.getString(R.string.button_go_to_market),
					new MarketDialogListener());
		return localBuilder.create();
	}
}
