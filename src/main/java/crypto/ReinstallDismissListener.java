/*
 * Ends the given ReinstallActivity on any dialog button press; the button id is ignored, so
 * positive, negative and neutral buttons all behave alike.
 */
package crypto;

import android.content.DialogInterface;

import dk.lantevik.trace.ReinstallActivity;

/**
 * Finishes the activity when a dialog button is clicked.
 */
public final class ReinstallDismissListener implements DialogInterface.OnClickListener {
    final ReinstallActivity activity;

    public ReinstallDismissListener(ReinstallActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int id) {
        activity.finish();
    }
}
