/*
 * Saves the name typed in the dialog as the highscore name, closes the dialog, and refreshes the
 * highscore view if a controller was given.
 */
package crypto;

import android.content.DialogInterface;
import android.widget.EditText;

import dk.lantevik.highscore.HighScoreViewController;
import dk.lantevik.highscore.HighscorePreferenceManager;

public final class SaveNameClickListener implements DialogInterface.OnClickListener {

    final EditText nameInput;
    final HighScoreViewController controller;

    public SaveNameClickListener(EditText nameInput, HighScoreViewController controller) {
        this.nameInput = nameInput;
        this.controller = controller;
    }

    @Override
    public final void onClick(final DialogInterface dialog,
            final int which) {
        String playerName = nameInput.getText() + "";
        playerName = playerName.substring(0, Math.min(
                playerName.length(), 20));
        // The name is cut to 20 characters first. Each whitespace character becomes one
        // underscore, so the length does not change, and "Big Bob" is stored as "Big_Bob".
        playerName = playerName.replaceAll("\\s", "_");
        HighscorePreferenceManager.setHighscoreName(playerName);
        dialog.dismiss();
        if (controller != null) {
            controller.refreshView();
        }
    }
}
