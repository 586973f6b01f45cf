/*
 * Tells the user the install looks broken and suggests rebooting or reinstalling, in an alert
 * shown while the activity is visible. The wording depends on the boolean "FC" extra, and the OK
 * button and cancel are passed to listeners given this activity. As on the out-of-memory screen,
 * the dialog is created in onCreate, shown in onStart and dismissed in onStop.
 */
package dk.lantevik.trace;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import crypto.ReinstallDismissListener;
import crypto.ReinstallCancelListener;
import crypto.Logger;

public class ReinstallActivity extends Activity {
    private boolean forceClosed;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        Bundle extras = intent != null ? intent.getExtras() : null;
        // With no intent or no extras the message takes the force-closed wording. With extras
        // present but no "FC" key, getBoolean yields false and the milder wording is used.
        forceClosed = extras != null ? extras.getBoolean("FC") : true;

        String message =
                "The current install seem to be in a bad state. " + (forceClosed ? "The game force closed. If it keeps happening" : "If the game force closes") + ", please reboot the device, and if that does not help then uninstall the app, and then reinstall from the market. If you have activated Google Backup there is a slim chance that your progress will be restored at reinstall.";
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle("Bad install detected").setMessage(message);

        builder.setPositiveButton(android.R.string.ok, new ReinstallDismissListener(this));
        builder.setOnCancelListener(new ReinstallCancelListener(this));
        dialog = builder.create();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Guarded so that a missing dialog is logged instead of failing with a
        // NullPointerException; onStop applies the same guard.
        if (dialog != null) {
            dialog.show();
        } else {
            if (Logger.loggingEnabled) {
                Logger.error("FourPixels", "ReinstallActivity.onStart: dialog null");
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (dialog != null) {
            dialog.dismiss();
        } else {
            if (Logger.loggingEnabled) {
                Logger.error("FourPixels", "ReinstallActivity.onStop: dialog null");
            }
        }
    }

}
