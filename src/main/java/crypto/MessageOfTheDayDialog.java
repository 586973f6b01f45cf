/*
 * Builds the message-of-the-day alert from an inflated layout; the static activity and message are
 * set elsewhere and are read by the market listener and the show runnable.
 */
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

	public static AlertDialog create(AirAttackActivity owner,
			Context context, boolean withMarketButton) {
		View view = LayoutInflater.from(owner).inflate(
				R.layout.message_of_the_day, null);
		// Not cancelable, so the back key does not close it and only its buttons do; the market
		// button is added only when asked for.
		AlertDialog.Builder builder = new AlertDialog.Builder(
				owner).setIcon(android.R.drawable.ic_dialog_info)
				.setTitle(R.string.message_of_the_day_title).setView(view)
				.setCancelable(false)
				.setPositiveButton(R.string.message_of_the_day_ok, 
						new OkDialogListener());
		if (withMarketButton)
			builder.setNeutralButton(
					context.getString(R.string.button_go_to_market),
					new MarketDialogListener());
		return builder.create();
	}
}
