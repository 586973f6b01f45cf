package dk.bridarel.airattack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.Signature;
import android.preference.PreferenceManager;
import android.view.View;

import crypto.EasyButton;
import crypto.HelpPagesButton;
import crypto.MenuButton;
import crypto.TiltController;

import dk.bridarel.airattack.ui.GameUiController;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {HostSurface.class, HostActivity.class}, qualifiers = "w800dp-h480dp-land-mdpi")
public class AirAttackActivityTest {

    private AirAttackActivity startToMainMenu(HostRun host) throws Exception {
        host.start();
        AirAttackActivity a = (AirAttackActivity) host.top();
        waitFor(host, () -> a.findViewById(R.id.loadingImage) == null);
        return a;
    }

    /** Runs the program until the condition holds, for 10 s at most. */
    private static void waitFor(HostRun host, BooleanSupplier condition) throws Exception {
        for (int t = 0; t < 10000 && !condition.getAsBoolean(); t += 100) {
            host.advance(100);
        }
    }

    /** Taps the centre of the menu button of that class that the game shows. */
    private static void tap(HostRun host, AirAttackActivity a, Class<?> button) throws Exception {
        MenuButton m = shown(a, button);
        int[] at = new int[2];
        AirAttackActivity.getGameView(a).getLocationInWindow(at);
        host.step("tap:" + (at[0] + (int) ReflectionHelpers.getField(m, "posX") + m.width / 2) + "," + (at[1] + (int) ReflectionHelpers.getField(m, "posY") + m.height / 2));
    }

    private static MenuButton shown(AirAttackActivity a, Class<?> button) {
        GameUiController ui = AirAttackActivity.getUiController(a);
        synchronized (ui) {
            for (Object b : (List<?>) ReflectionHelpers.getField(ui, "menuItems")) {
                if (button.isInstance(b)) {
                    return (MenuButton) b;
                }
            }
        }
        return null;
    }

    @Test
    public void startReachesTheMainMenu() throws Exception {
        HostRun host = new HostRun();
        AirAttackActivity a = startToMainMenu(host);
        assertNull(a.findViewById(R.id.loadingImage));
        assertEquals(View.VISIBLE, a.findViewById(R.id.mainContainer).getVisibility());
        assertFalse(AirAttackActivity.getUiController(a).isPlayingState());
        host.stop();
    }

    @Test
    public void backPausesAndThePauseMenuResumesOrLeaves() throws Exception {
        HostRun host = new HostRun();
        AirAttackActivity a = startToMainMenu(host);
        GameUiController ui = AirAttackActivity.getUiController(a);
        tap(host, a, HelpPagesButton.class); // Play: first time, the help pages dialog
        waitFor(host, () -> ShadowAlertDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.advance(500);
        tap(host, a, HelpPagesButton.class);
        waitFor(host, () -> shown(a, EasyButton.class) != null);
        tap(host, a, EasyButton.class);
        waitFor(host, ui::isPlayingState);
        assertTrue(ui.isPlayingState());

        View pauseMenu = a.findViewById(R.id.ingamePausedView);
        host.step("key:BACK");
        assertEquals(View.VISIBLE, pauseMenu.getVisibility());
        a.findViewById(R.id.resumeButton).performClick();
        assertEquals(View.GONE, pauseMenu.getVisibility());

        host.step("key:BACK");
        a.findViewById(R.id.menuButton).performClick();
        host.advance(100);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(host, () -> !ui.isPlayingState());
        assertEquals(View.GONE, pauseMenu.getVisibility());
        assertFalse(ui.isPlayingState());
        host.stop();
    }

    @Test
    public void settingsChangedOnTheSettingsScreenApplyOnReturn() throws Exception {
        HostRun host = new HostRun();
        AirAttackActivity a = startToMainMenu(host);
        GameUiController ui = AirAttackActivity.getUiController(a);
        assertNull(ui.gameLogic);

        a.onOptionsItemSelected(new RoboMenuItem(AirAttackActivity.OptionMenuItem.preferences));
        waitFor(host, () -> host.top() != a);
        assertTrue(host.top() instanceof PreferenceActivity);
        PreferenceManager.getDefaultSharedPreferences(host.top()).edit()
                .putString("prefKeyControls", "accelerometer").putString("prefKeyAccelerometerSensitivity", "9").commit();
        host.advance(500);
        host.step("key:BACK");
        waitFor(host, () -> host.top() == a);
        assertTrue(host.top() + " " + ui.gameLogic, ui.gameLogic instanceof TiltController);
        assertEquals(9f, (float) ReflectionHelpers.getField(ui.gameLogic, "sensitivity"), 0f);

        a.startActivityForResult(new Intent(a, PreferenceActivity.class), 873);
        waitFor(host, () -> host.top() != a);
        PreferenceManager.getDefaultSharedPreferences(host.top()).edit().putString("prefKeyControls", "gestures").commit();
        host.advance(500);
        host.step("key:BACK");
        waitFor(host, () -> host.top() == a);
        assertNull(ui.gameLogic);
        host.stop();
    }

    @Test
    public void dialogsBeforeTheGameHasStartedAreTheOnesAskedFor() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("dk.bridarel.airattack").signatures = new Signature[] {new Signature("00")};
        AirAttackActivity a = Robolectric.buildActivity(AirAttackActivity.class).setup().get();
        a.showDialog(4);
        assertEquals(a.getString(R.string.expired_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        a.showDialog(3);
        assertEquals(a.getString(R.string.message_of_the_day_title),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }
}
