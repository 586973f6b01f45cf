/*
 * Runs AirAttackActivity in HostRun on a landscape screen. Checks that it reaches the main menu
 * with the game view at the top of the window, that control settings changed on PreferenceActivity
 * take effect on return, and that the expired and message-of-the-day dialogs can be shown before a
 * game starts. startToMainMenu and waitFor drive the host clock in 100 ms steps until a condition
 * holds.
 */
package dk.bridarel.airattack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.Signature;
import android.preference.PreferenceManager;
import android.view.View;

import crypto.TiltController;

import dk.bridarel.airattack.ui.GameUiController;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {HostSurface.class, HostActivity.class}, qualifiers = "w800dp-h480dp-land-mdpi")
public class AirAttackActivityTest {

    // Loading counts as over once the view with id loadingImage has been removed from the layout.
    private AirAttackActivity startToMainMenu(HostRun host) throws Exception {
        host.start();
        AirAttackActivity a = (AirAttackActivity) host.top();
        waitFor(host, () -> a.findViewById(R.id.loadingImage) == null);
        return a;
    }

    /** Runs the program until the condition holds, for 10 s at most. */
    private static void waitFor(HostRun host, BooleanSupplier condition) throws Exception {
        // t counts simulated milliseconds: 100 steps of 100 ms give the 10 s limit. If the
        // condition never holds the loop just ends, so callers assert afterwards.
        for (int t = 0; t < 10000 && !condition.getAsBoolean(); t += 100) {
            host.advance(100);
        }
    }

    @Test
    public void startReachesTheMainMenu() throws Exception {
        HostRun host = new HostRun();
        AirAttackActivity a = startToMainMenu(host);
        assertNull(a.findViewById(R.id.loadingImage));
        assertEquals(View.VISIBLE, a.findViewById(R.id.mainContainer).getVisibility());
        assertFalse(AirAttackActivity.getUiController(a).isPlayingState());
        int[] at = new int[2];
        AirAttackActivity.getGameView(a).getLocationInWindow(at);
        assertEquals(0, at[1]); // no title or action bar above the game
        host.stop();
    }

    @Test
    public void settingsChangedOnTheSettingsScreenApplyOnReturn() throws Exception {
        HostRun host = new HostRun();
        AirAttackActivity a = startToMainMenu(host);
        GameUiController ui = AirAttackActivity.getUiController(a);
        // With the default controls no tilt controller exists.
        assertNull(ui.tiltController);

        host.step("key:MENU");
        host.step("key:BACK"); // the options menu opens again after it has been closed
        host.step("key:MENU");
        // The tap lands on the first item of the options menu that the second MENU key opened.
        host.step("tap:300,370"); // Settings, the options menu's first item
        waitFor(host, () -> host.top() != a);
        assertTrue(host.top() instanceof PreferenceActivity);
        // The preferences are written as the settings screen would write them; advancing 500 ms
        // before BACK lets the screen settle.
        PreferenceManager.getDefaultSharedPreferences(host.top()).edit()
                .putString("prefKeyControls", "accelerometer").putString("prefKeyAccelerometerSensitivity", "9").commit();
        host.advance(500);
        host.step("key:BACK");
        waitFor(host, () -> host.top() == a);
        assertTrue(host.top() + " " + ui.tiltController, ui.tiltController instanceof TiltController);
        // The stored string "9" must reach the controller as the float 9.
        assertEquals(9f, (float) ReflectionHelpers.getField(ui.tiltController, "sensitivity"), 0f);

        // The settings screen is opened again directly with request code 873; switching back to
        // "gestures" must clear the tilt controller.
        a.startActivityForResult(new Intent(a, PreferenceActivity.class), 873);
        waitFor(host, () -> host.top() != a);
        PreferenceManager.getDefaultSharedPreferences(host.top()).edit().putString("prefKeyControls", "gestures").commit();
        host.advance(500);
        host.step("key:BACK");
        waitFor(host, () -> host.top() == a);
        assertNull(ui.tiltController);
        host.stop();
    }

    @Test
    public void dialogsBeforeTheGameHasStartedAreTheOnesAskedFor() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("dk.bridarel.airattack").signatures = new Signature[] {new Signature("00")};
        AirAttackActivity a = Robolectric.buildActivity(AirAttackActivity.class).setup().get();
        // Dialog id 4 must show the expired title and id 3 the message-of-the-day title.
        a.showDialog(4);
        assertEquals(a.getString(R.string.expired_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        a.showDialog(3);
        assertEquals(a.getString(R.string.message_of_the_day_title),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }
}
