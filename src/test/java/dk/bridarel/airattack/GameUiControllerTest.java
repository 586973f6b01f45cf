/*
 * Drives the whole program through HostRun with taps, swipes, keys, tilt, game pad and trackball
 * input. It checks the game state, the menu and the player through GameUiController fields,
 * reading private ones with ReflectionHelpers. startProgram seeds the random source and waits for
 * the WELCOME menu. startEasyGame then skips the help and picks Easy. steady waits until the
 * player is still before each input, and waitFor advances the clock in 100 ms steps. closeProgram
 * stops the host after every test.
 */
package dk.bridarel.airattack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import crypto.BottomLessButton;
import crypto.EasyButton;
import crypto.HelpPagesButton;
import crypto.MenuButton;
import crypto.Player;
import crypto.RandomUtil;

import dk.bridarel.airattack.game.Game;
import dk.bridarel.airattack.game.GameStateController;
import dk.bridarel.airattack.ui.GameUiController;
import dk.lantevik.resources.SettingsHolder;
import dk.lantevik.util.XorShiftRandom;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * The main activity's menus, input and pause, run from the launcher as the start command runs them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {HostSurface.class, HostActivity.class}, qualifiers = "w800dp-h480dp-land-mdpi")
public class GameUiControllerTest {
    // JUnit makes a new instance for each test, so each test gets its own host.
    private final HostRun host = new HostRun();

    @After
    public void closeProgram() {
        // Runs even when a test fails, so no program is left running into the next test.
        host.stop();
    }

    private AirAttackActivity activity() {
        return (AirAttackActivity) host.top();
    }

    private GameUiController ui() {
        return AirAttackActivity.getUiController(activity());
    }

    private GameStateController.State state() {
        return ui().stateController.state;
    }

    private Player player() {
        // The player is taken to be the first entry of playerPlanes.
        return (Player) ui().stateController.game.playerPlanes.get(0);
    }

    private List<MenuButton> menu() {
        // menuItems is private and is read again on every call, because its contents change as
        // menus switch, for example from the welcome menu to the difficulty menu.
        return ReflectionHelpers.getField(ui(), "menuItems");
    }

    /** The window position of a point of the game's surface. */
    private String at(float x, float y) {
        // Adds the game view's offset in the window to a point on the surface and returns "x,y" as
        // whole numbers, the form the host's tap and swipe commands take.
        int[] surface = new int[2];
        AirAttackActivity.getGameView(activity()).getLocationInWindow(surface);
        return (int) (surface[0] + x) + "," + (int) (surface[1] + y);
    }

    private String centreOf(Class<?> type) {
        for (MenuButton b : menu()) {
            if (type.isInstance(b)) {
                // The button's centre is its posX and posY plus half its size: a button at posX
                // 100 with width 60 gives x 130 before the window offset is added.
                return at(ReflectionHelpers.<Integer>getField(b, "posX") + b.width / 2,
                        ReflectionHelpers.<Integer>getField(b, "posY") + b.height / 2);
            }
        }
        // Fails with the type's name when no menu button has that type.
        throw new AssertionError(type.getSimpleName() + " not in the menu");
    }

    /** Starts the program and waits until loading gives way to the main menu. */
    private void startProgram() throws Exception {
        // the same terrain in every run, with ground below the player's landing place to dig
        RandomUtil.random = new XorShiftRandom(1);
        host.start();
        // Waits at most 90 steps of 100 ms, 9 s, for the loading image to go.
        for (int i = 0; i < 90 && activity().findViewById(R.id.loadingImage) != null; i++) {
            host.advance(100);
        }
        assertEquals(GameStateController.State.WELCOME, state());
        assertTrue(menu().get(0) instanceof HelpPagesButton);
    }

    private void startEasyGame() throws Exception {
        startProgram();
        // With this flag set, the tap on HelpPagesButton goes straight to the difficulty menu
        // without the help dialog, and the EasyButton tap picks Easy.
        SettingsHolder.getInstance().setFlagByResource(R.string.prefKeyShowHelpPagesDialogueHasBeenShown);
        host.step("tap:" + centreOf(HelpPagesButton.class));
        host.step("tap:" + centreOf(EasyButton.class));
        assertTrue(waitFor(() -> state() == GameStateController.State.PLAYING));
        // The extra 2 s of play comes before any test looks at the player.
        host.advance(2000);
    }

    /** Counts the ground pixels in the 40 x 40 box below the point. */
    private int groundBelow(int cx, int cy) {
        // Counts the points that are not passable in x from cx-20 to cx+19 and y from cy to cy+39,
        // at most 1600.
        int n = 0;
        for (int x = cx - 20; x < cx + 20; x++) {
            for (int y = cy; y < cy + 40; y++) {
                n += ui().stateController.game.terrain.terrainMap.isPassable(x, y) ? 0 : 1;
            }
        }
        return n;
    }

    /** Runs the program until done holds, for at most 5 s; returns whether it holds. */
    private boolean waitFor(java.util.function.BooleanSupplier done) throws Exception {
        // At most 50 steps of 100 ms; the condition is checked once more at the end so the result
        // can be asserted.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            host.advance(100);
        }
        return done.getAsBoolean();
    }

    /**
     * Waits until the player has landed and stands still, alive, with all its jumps, and keeps it
     * blinking from then on, so that enemy fire cannot kill it and put it back at the top of the screen.
     */
    private void steady(Player p) throws Exception {
        // The one-element array carries the previous y between polls. NaN equals nothing, so the
        // first poll always fails and two equal readings in a row are needed.
        float[] lastY = {Float.NaN};
        assertTrue(waitFor(() -> {
            boolean still = p.getCenterY() == lastY[0];
            lastY[0] = p.getCenterY();
            return still && ReflectionHelpers.<Float>getField(p, "velocityY") == 1
                    && ReflectionHelpers.<Boolean>getField(p, "grounded")
                    && !ReflectionHelpers.<Boolean>getField(p, "launching")
                    && ReflectionHelpers.<Integer>getField(p, "jumpsLeft") == ReflectionHelpers.<Integer>getField(p, "maxJumps");
        }));
        ReflectionHelpers.setField(p, "timer", Integer.MAX_VALUE);
    }

    private static boolean jumped(Player p) {
        // A jump has been used when fewer jumps are left than the maximum.
        return ReflectionHelpers.<Integer>getField(p, "jumpsLeft") < ReflectionHelpers.<Integer>getField(p, "maxJumps");
    }

    private long lastShot(Player p) {
        // Tests take a value above 0 as proof that the launcher has fired.
        return ReflectionHelpers.<Long>getField(p.getLauncher(), "lastShotTime");
    }

    @Test
    public void playShowsTheHelpOnceThenLeadsThroughTheDifficultyMenuToAGame() throws Exception {
        startProgram();
        // Removing the flag makes the first HelpPagesButton tap show the help dialog.
        SettingsHolder.getInstance().removeSignedKey(activity().getString(R.string.prefKeyShowHelpPagesDialogueHasBeenShown));
        host.step("tap:" + centreOf(HelpPagesButton.class));
        AlertDialog help = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        // Confirming the dialog leaves the welcome menu in place, so the second tap opens the
        // difficulty menu, whose first button is BottomLessButton.
        help.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.advance(300);

        host.step("tap:" + centreOf(HelpPagesButton.class));
        assertTrue(menu().get(0) instanceof BottomLessButton);
        host.step("tap:" + centreOf(BottomLessButton.class));
        assertTrue(waitFor(() -> state() == GameStateController.State.PLAYING));
        assertEquals(Game.Difficulty.BottomLess, ui().stateController.game.getDifficulty());
    }

    @Test
    public void keysChooseFromTheMenuThenMoveJumpFireAndPause() throws Exception {
        startProgram();
        // Left then right leaves the D-pad focus on the first button.
        host.step("key:DPAD_LEFT");
        host.step("key:DPAD_RIGHT");
        // the button the D-pad is on (the first) is drawn lit yellow, the one beside it is not
        View screen = activity().getWindow().getDecorView();
        Bitmap shown = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shown));
        int[] surface = new int[2];
        AirAttackActivity.getGameView(activity()).getLocationInWindow(surface);
        // Samples the pixel 2 px inside each button's top-left corner; red and green both above
        // 128 counts as lit, which must hold only for the first button.
        for (int i = 0; i < 2; i++) {
            int c = shown.getPixel(surface[0] + ReflectionHelpers.<Integer>getField(menu().get(i), "posX") + 2,
                    surface[1] + ReflectionHelpers.<Integer>getField(menu().get(i), "posY") + 2);
            assertEquals(i == 0, Color.red(c) > 128 && Color.green(c) > 128);
        }
        // BUTTON_A picks like a tap. DPAD_RIGHT then moves to the second difficulty item, and
        // ENTER picks it, which must give Easy.
        host.step("key:BUTTON_A");
        assertTrue(menu().get(0) instanceof BottomLessButton);
        host.step("key:DPAD_RIGHT");
        host.step("key:ENTER");
        assertTrue(waitFor(() -> state() == GameStateController.State.PLAYING));
        assertEquals(Game.Difficulty.Easy, ui().stateController.game.getDifficulty());
        host.advance(2000);

        Player p = player();
        steady(p);
        float x = p.getCenterX();
        host.step("key:DPAD_RIGHT,1000");
        // The player must move more than 10 px to the right.
        assertTrue(waitFor(() -> p.getCenterX() > x + 10));

        steady(p);
        host.step("key:DPAD_UP");
        assertTrue(waitFor(() -> jumped(p)));

        steady(p);
        host.step("key:BUTTON_X");
        assertTrue(waitFor(() -> lastShot(p) > 0));

        // MENU during play shows the pause view; DPAD_DOWN then DPAD_CENTER on it must open a
        // dialog.
        host.step("key:MENU");
        assertEquals(View.VISIBLE, activity().findViewById(R.id.ingamePausedView).getVisibility());
        host.step("key:DPAD_DOWN");
        host.step("key:DPAD_CENTER");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void touchesMoveJumpFireAndDig() throws Exception {
        startEasyGame();
        Player p = player();
        // digs first, before the bombs fall
        steady(p);
        int px = (int) p.getCenterX();
        int py = (int) p.getCenterY();
        int ground = groundBelow(px, py);
        // Swipes 40 px straight down from the player's centre, the same box groundBelow counts, so
        // the count must drop.
        host.step("swipe:" + at(px, py) + "," + at(px, py + 40) + ",1500");
        assertTrue(groundBelow(px, py) < ground);

        steady(p);
        px = (int) p.getCenterX();
        py = (int) p.getCenterY();
        // A tap high on the screen (y 40), 300 px right of the player, must fire.
        host.step("tap:" + at(px + 300, 40));
        assertTrue(lastShot(p) > 0);

        steady(p);
        px = (int) p.getCenterX();
        py = (int) p.getCenterY();
        // A tap at the player's height, 200 px to the right, must move it more than 10 px right.
        host.step("tap:" + at(px + 200, py) + ",1000");
        assertTrue(p.getCenterX() > px + 10);

        steady(p);
        px = (int) p.getCenterX();
        // An upward swipe from y 250 to 100, 150 px left of the player, must make it jump.
        host.step("swipe:" + at(px - 150, 250) + "," + at(px - 150, 100) + ",20");
        assertTrue(waitFor(() -> jumped(p)));
    }

    /** Chooses the controls as the settings screen does. */
    private void controls(String mode) {
        // Stores the mode and reloads the settings, as returning from the settings screen does.
        SettingsHolder.getInstance().putString(activity().getString(R.string.prefKeyControls), mode);
        AirAttackActivity.reloadSettings(activity());
    }

    @Test
    public void tiltWalksInAccelerometerMode() throws Exception {
        startEasyGame();
        controls("accelerometer");
        try {
            Player p = player();
            steady(p);
            float x = p.getCenterX();
            // The first reading must carry the player more than 10 px right within 700 ms; the
            // level reading after it must leave x unchanged to within 0.01.
            host.step("tilt:0,3,9");
            host.advance(700);
            assertTrue(p.getCenterX() > x + 10);
            host.step("tilt:0,0,9.8");
            x = p.getCenterX();
            host.advance(700);
            assertEquals(x, p.getCenterX(), 0.01f);
        } finally {
            // Restores gestures even after a failure, so accelerometer mode is not left in the
            // stored settings.
            controls("gestures");
        }
    }

    private static MotionEvent padEvent(float x, float y, int triggerAxis, float trigger) {
        // Builds a one-pointer ACTION_MOVE from SOURCE_JOYSTICK that carries the stick's X and Y
        // and one trigger axis.
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords()};
        coords[0].setAxisValue(MotionEvent.AXIS_X, x);
        coords[0].setAxisValue(MotionEvent.AXIS_Y, y);
        coords[0].setAxisValue(triggerAxis, trigger);
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 1, props, coords, 0, 0, 1, 1, 7, 0,
                InputDevice.SOURCE_JOYSTICK, 0);
    }

    /** Moves the game pad's left stick and a trigger as a hand does: halfway, then all the way. */
    private void pad(float x, float y, int triggerAxis, float trigger) throws Exception {
        View view = AirAttackActivity.getGameView(activity());
        // Sends the half values first: pad(1, 0, ...) gives x 0.5 and then 1.0, 100 ms apart.
        view.onGenericMotionEvent(padEvent(x / 2, y / 2, triggerAxis, trigger / 2));
        host.advance(100);
        view.onGenericMotionEvent(padEvent(x, y, triggerAxis, trigger));
        host.advance(100);
    }

    @Test
    public void gamePadAndTrackballMoveJumpAndFire() throws Exception {
        startEasyGame();
        Player p = player();
        steady(p);
        final float x = p.getCenterX();
        pad(1, 0, MotionEvent.AXIS_RTRIGGER, 0);
        assertTrue(waitFor(() -> p.getCenterX() > x + 10));

        pad(0, 0, MotionEvent.AXIS_RTRIGGER, 0);
        steady(p);
        // The right trigger must fire. After it is released, the left trigger must fire again,
        // raising lastShotTime.
        pad(0, 0, MotionEvent.AXIS_RTRIGGER, 1);
        assertTrue(waitFor(() -> lastShot(p) > 0));
        pad(0, 0, MotionEvent.AXIS_RTRIGGER, 0);
        long shot = lastShot(p);
        pad(0, 0, MotionEvent.AXIS_LTRIGGER, 1);
        assertTrue(waitFor(() -> lastShot(p) > shot));

        pad(0, 0, MotionEvent.AXIS_RTRIGGER, 0);
        steady(p);
        // The stick pushed to y -1 must make the player jump.
        pad(0, -1, MotionEvent.AXIS_RTRIGGER, 0);
        assertTrue(waitFor(() -> jumped(p)));
        pad(0, 0, MotionEvent.AXIS_RTRIGGER, 0);

        steady(p);
        long t = SystemClock.uptimeMillis() + 1000;
        // A trackball move of y -2 must also make the player jump.
        AirAttackActivity.getGameView(activity()).onTrackballEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 1, -2, 0));
        assertTrue(waitFor(() -> jumped(p)));
    }

    @Test
    public void backPausesAndThePauseMenuResumesOrLeaves() throws Exception {
        startEasyGame();
        View pauseMenu = activity().findViewById(R.id.ingamePausedView);
        Player p = player();
        steady(p);
        host.step("key:BACK");
        assertEquals(View.VISIBLE, pauseMenu.getVisibility());
        String jump = "swipe:" + at(p.getCenterX() - 150, 250) + "," + at(p.getCenterX() - 150, 100) + ",20";
        // The swipe that jumps in play must do nothing while the game is paused.
        host.step(jump);
        assertFalse(jumped(p));

        // Resume hides the pause view within 1 s, and the same swipe then jumps.
        activity().findViewById(R.id.resumeButton).performClick();
        host.advance(1000);
        assertEquals(View.GONE, pauseMenu.getVisibility());
        host.step(jump);
        assertTrue(waitFor(() -> jumped(p)));

        host.step("key:BACK");
        // Leaving from the pause menu asks for confirmation; its positive button must return the
        // game to WELCOME.
        activity().findViewById(R.id.menuButton).performClick();
        host.advance(300);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> state() == GameStateController.State.WELCOME));
    }

    @Test
    public void theLastLifeLostEndsTheGameWithTheScoreDialog() throws Exception {
        startEasyGame();
        host.advance(3000);
        steady(player());
        host.step("key:BACK");
        // The game is paused first. With lives at 0 the next kill is the last, so after resuming
        // and 5 s of play the state must be GAMEOVER and the dialog must hold the score view.
        ui().stateController.game.lives = 0;
        // the blinking ends, so that the kill counts
        ReflectionHelpers.setField(player(), "timer", 0);
        player().kill();
        activity().findViewById(R.id.resumeButton).performClick();
        host.advance(5000);
        assertTrue(waitFor(() -> state() == GameStateController.State.GAMEOVER));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.score));
    }
}
