/*
 * Shows an alert with the out-of-memory title and message while the activity is visible. The
 * dialog is built once in onCreate, shown in each onStart and dismissed in each onStop, so it
 * follows the activity's visibility. Both the OK button and cancelling hand control to listeners
 * that receive this activity.
 */
package dk.lantevik.trace;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import crypto.OutOfMemoryDismissListener;
import crypto.OutOfMemoryCancelListener;
import crypto.AdResourceIds;

public class OutOfMemoryActivity extends Activity {
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(AdResourceIds.errordialog_out_of_memory_title);
        builder.setMessage(AdResourceIds.errordialog_out_of_memory_message);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setPositiveButton(android.R.string.ok, new OutOfMemoryDismissListener(this));
        builder.setOnCancelListener(new OutOfMemoryCancelListener(this));
        dialog = builder.create();
    }

    @Override
    protected void onStart() {
        super.onStart();
        dialog.show();
    }

    @Override
    protected void onStop() {
        super.onStop();
        dialog.dismiss();
    }

}
