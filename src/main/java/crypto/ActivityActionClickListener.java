/*
 * Dialog click handler that marks the game activity's surface holder ready, shows its help
 * overlay, then dismisses the dialog.
 */
package crypto;

import android.content.DialogInterface;

import dk.bridarel.airattack.AirAttackActivity;

public final class ActivityActionClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AirAttackActivity.getUiController(GameActivityHolder.activity).markSurfaceHolderReady();
        GameActivityHolder.activity.helpOverlay.show();
        dialog.dismiss();
    }

}
