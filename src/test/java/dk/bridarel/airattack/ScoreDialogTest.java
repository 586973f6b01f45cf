/*
 * Runs the whole program through the host shadows and drives game over's score dialog. It seeds
 * the cached ranks for the current difficulty, asks the activity to show a score, and reads the
 * three lines of text. It then checks that OK closes the dialog.
 */
package dk.bridarel.airattack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import crypto.AssetManager;
import crypto.DifficultySettings;
import dk.lantevik.highscore.HighscorePreferenceManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** Game over's score dialog, in the running program. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {HostSurface.class, HostActivity.class}, qualifiers = "w800dp-h480dp-land-mdpi")
public class ScoreDialogTest {
    // Started inside the test, and stopped in tearDown even when an assertion fails.
    private final HostRun host = new HostRun();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void gameOverShowsScoreRankAndNextRankUntilOk() throws Exception {
        host.start();
        // ranks the program fetched earlier for this difficulty
        int map = DifficultySettings.getDifficultyCode();
        // The cache is keyed by the current difficulty code, so it must be read from
        // DifficultySettings after start rather than fixed.
        HighscorePreferenceManager.cacheRanks(map, "0,0,100,40,500,80,900");

        ((AirAttackActivity) host.top()).showScoreDialog(420);
        // The host is advanced so that the posted dialog is actually shown before it is fetched.
        host.advance(200);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String[] ranks = AssetManager.getInstance().rankNames;
        // The view ids do not match what they show: the score line sits in aircrafts, the rank in
        // waves, and the next-rank line in score. With these cached ranks, 420 is expected to
        // reach rank index 1 and to need 500 for index 2.
        assertEquals("Your score: 420 (waves)", text(dialog, R.id.aircrafts));
        assertEquals("You achieved the rank of " + ranks[1], text(dialog, R.id.waves));
        assertEquals("Score 500 to reach next rank: " + ranks[2], text(dialog, R.id.score));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The host is advanced again so the dismissal can take effect before isShowing is checked.
        host.advance(200);
        assertFalse(dialog.isShowing());
    }

    private static String text(AlertDialog dialog, int id) {
        // findViewById returns null for an id the dialog lacks, so a missing view fails here with
        // a NullPointerException.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
