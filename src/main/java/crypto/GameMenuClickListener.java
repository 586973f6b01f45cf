/*
 * Dialog click handler that flags a pending rate dialog on the controller given at construction;
 * it does not dismiss the dialog.
 */
package crypto;

import android.content.DialogInterface;

import dk.bridarel.airattack.ui.GameUiController;

public final class GameMenuClickListener implements DialogInterface.OnClickListener {

    final GameUiController controller;

    public GameMenuClickListener(GameUiController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        controller.setRateDialogPending();
    }

}
