package crypto;

import dk.lantevik.resources.SettingsHolder;
import dk.bridarel.airattack.R;

/**
 * Marks the rate-game dialog as shown and shows it, unless the activity is finishing.
 */
public final class RateGameDialogTask implements Runnable {

    @Override
    public final void run() {
        // Skips both the mark and the dialog once the activity is finishing, so the dialog is
        // never recorded as shown without appearing.
        if (!MessageActivityHolder.activity.isFinishing()) {
            SettingsHolder.getInstance().setFlagByResource(
                    R.string.prefKeyShownRateGameDialog);
            MessageActivityHolder.activity.showDialog(8);
        }
    }

}
