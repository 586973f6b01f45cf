/*
 * Ends the given OutOfMemoryActivity when a dialog it is set on is cancelled, such as by the back
 * key; the dialog argument is not read.
 */
package crypto;

import android.content.DialogInterface;

import dk.lantevik.trace.OutOfMemoryActivity;

/**
 * Finishes the activity when the dialog is cancelled.
 */

public final class OutOfMemoryCancelListener implements DialogInterface.OnCancelListener {
    final OutOfMemoryActivity activity;

    public OutOfMemoryCancelListener(OutOfMemoryActivity activity) {
        this.activity = activity;
    }

    public final void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
