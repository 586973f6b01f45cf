/*
 * Dialog button listener that closes the dialog it was fired from, whichever button was pressed;
 * the activity passed in is only kept in a field.
 */
package crypto;

import android.content.DialogInterface;

import dk.lantevik.highscore.HighscoreActivity;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    final HighscoreActivity activity;

    public DismissClickListener(HighscoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog,
            final int which) {
        dialog.dismiss();
    }
}
