/*
 * Fullscreen dialog for choosing the highscore radius. create builds the dialog and its
 * RadiusDialogHelper, which supplies the content and click handling, and links the two; a dialog
 * made with the constructor alone has no helper.
 */
package crypto;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;

import dk.lantevik.highscore.HighscoreActivity;
import dk.bridarel.airattack.R;

public final class RadiusDialog extends Dialog {

    RadiusDialogHelper helper;

    public RadiusDialog(Context context, int theme) {
        super(context, theme);
    }

    public static Dialog create(HighscoreActivity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        inflater.inflate(R.layout.highscore_radius_dialog_mushroomstyle, null);
        Dialog dialog = new RadiusDialog(activity, R.style.Dialog_Fullscreen);
        RadiusDialogHelper helper = new RadiusDialogHelper(activity, dialog, R.layout.highscore_radius_dialog_mushroomstyle);
        ((RadiusDialog)dialog).helper = helper;
        return dialog;
    }

    @Override
    public final boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back re-checks the stored radius, so an unconfirmed radio choice is discarded before
            // the default key handling runs.
            helper.checkCurrentRadius();
        }
        return super.onKeyDown(keyCode, event);
    }
}
