/*
 * Ends the given ReinstallActivity when a dialog it is set on is cancelled, such as by the back
 * key; the dialog argument is not read.
 */
package crypto;

import android.content.DialogInterface;

import dk.lantevik.trace.ReinstallActivity;

/**
 * Finishes the activity when the dialog is cancelled.
 */

public final class ReinstallCancelListener implements DialogInterface.OnCancelListener {
    final ReinstallActivity activity;

    public ReinstallCancelListener(ReinstallActivity activity) {
        this.activity = activity;
    }

    public final void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
