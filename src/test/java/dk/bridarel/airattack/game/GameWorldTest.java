/*
 * Tests the world's rules by starting the real activity, waiting for its UI controller, and then
 * calling Game.update directly, one frame per call. A test starts a game through a difficulty menu
 * button. It can freeze the wave's own objects, let the player land, and take objects from the
 * game's pools. It then launches them and adds them as pending objects, runs frames, and checks
 * lives, object lists and terrain cells. Helpers share no state beyond the ui field, which is set
 * once per test in startProgram.
 */
package dk.bridarel.airattack.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import crypto.BottomLessButton;
import crypto.ClusterBomb2;
import crypto.CrateDropper;
import crypto.EasyButton;
import crypto.FloatingText;
import crypto.HardButton;
import crypto.HomingRocket;
import crypto.MenuButton;
import crypto.Missile2;
import crypto.Parachute;
import crypto.PhysicalObject;
import crypto.PilotPlane;
import crypto.Player;
import crypto.Renderer;
import crypto.Shooter;
import crypto.SupplyCrate;
import crypto.Terrain;
import crypto.Warhead;
import crypto.WaveController;

import dk.bridarel.airattack.AirAttackActivity;
import dk.bridarel.airattack.ui.GameUiController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

/** The world's rules, on the game the program builds at start (no surface, so its loop stays parked). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GameWorldTest {
    /**
     * Set in startProgram; it stays null if the controller never appears.
     */
    private GameUiController ui;

    @Before
    public void startProgram() {
        Context app = RuntimeEnvironment.getApplication();
        // an installed package is signed
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature(app.getPackageName().getBytes())};
        AirAttackActivity activity = Robolectric.buildActivity(AirAttackActivity.class).setup().get();
        // the program builds its view once the loading image has been drawn
        activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888)));
        // Polls the main looper in 100 ms steps of looper time, at most 100 times, so the
        // controller has up to ten seconds of simulated time to appear.
        for (int i = 0; i < 100 && AirAttackActivity.getUiController(activity) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        ui = AirAttackActivity.getUiController(activity);
    }

    private Game play(MenuButton difficulty) {
        // Activating the button starts the game, so the game is read from the state controller
        // only afterwards.
        difficulty.onActivate();
        return ui.stateController.game;
    }

    private static Player player(Game game) {
        // Assumes the first player plane is the Player, which the difficulty test checks is the
        // only one at start.
        return (Player) game.playerPlanes.get(0);
    }

    /** Runs frames until the player stands on the ground. */
    private static void settle(Game game) {
        // A fixed count of 400 frames; the player's position is not checked afterwards.
        for (int i = 0; i < 400; i++) {
            game.update();
        }
    }

    private static <T> T obtain(Game game, Class<T> type) {
        // Pooled objects must still be set up with launch, eject or init, and then added with
        // addPendingObject.
        return game.pools.obtain(type);
    }

    /** The last object of the type in the list. */
    private static <T> T find(List<?> list, Class<T> type) {
        // Keeps overwriting the match, so the result is the last matching object, or null if there
        // is none.
        T found = null;
        for (Object o : list) {
            if (type.isInstance(o)) {
                found = type.cast(o);
            }
        }
        return found;
    }

    @Test
    public void eachDifficultyStartsWaveOneWithAPlayer() {
        MenuButton[] buttons = {new EasyButton(ui, 17, "Easy Game"), new HardButton(ui, 18, "Hard Game"),
                new BottomLessButton(ui, 21, "Classic Game")};
        // Parallel to buttons, so index 2 is the classic BottomLess game.
        Game.Difficulty[] expected = {Game.Difficulty.Easy, Game.Difficulty.Hard, Game.Difficulty.BottomLess};
        for (int i = 0; i < buttons.length; i++) {
            // Resets before each button, so every pass starts a fresh game instead of reusing the
            // last one.
            ui.stateController.resetGame(false);
            Game game = play(buttons[i]);
            game.update();
            assertTrue(ui.stateController.isPlaying());
            assertEquals(expected[i], game.getDifficulty());
            assertEquals(1, game.getWaveController().getWave());
            assertEquals(1, game.playerPlanes.size());
            assertEquals(2, game.lives);
            assertTrue(game.airCrafts.size() > 0);
            // only the classic game has no floor under the terrain
            assertEquals(i == 2, game.terrain.terrainMap.isPassable(10, game.terrain.height + 5));
        }
    }

    /** A column whose ground surface lies well above the bottom, searched from x. */
    private static int groundColumn(Terrain terrain, int x) {
        // Smaller y is higher on screen. With a height of 480, a surface at y 450 is below the 420
        // limit, so the search moves one column right.
        while (terrain.terrainMap.findSurfaceBelow(x, 0) > terrain.height - 60) {
            x++;
        }
        return x;
    }

    /** Stops the wave's aircraft and bombs, so only the test's own objects act. */
    private static void clearSky(Game game) {
        // The first update brings the wave's aircraft and bombs into the lists, so they can be
        // stopped. The second update runs a frame with them stopped.
        game.update();
        for (Object o : game.airCrafts) {
            ((PhysicalObject) o).setStopped(true);
        }
        for (Object o : game.bombs) {
            ((PhysicalObject) o).setStopped(true);
        }
        game.update();
    }

    @Test
    public void digBlowsAHoleAndFalloutSpreadsOnGround() {
        Game game = play(new EasyButton(ui, 17, "Easy Game"));
        Terrain terrain = game.terrain;
        int x = groundColumn(terrain, terrain.width / 4);
        // Taking the point 20 rows below the surface puts it inside the ground.
        int y = terrain.terrainMap.findSurfaceBelow(x, 0) + 20;
        assertTrue(terrain.getCell(x, y) != 0);
        // A radius of 10 empties the centre and the cell 8 below it. The cell 15 below is beyond
        // the radius and stays ground.
        terrain.blowAwayTerrain(x, y, 10);
        assertEquals(0, terrain.getCell(x, y));
        assertEquals(0, terrain.getCell(x, y + 8));
        assertTrue(terrain.getCell(x, y + 15) != 0);
        // the surface is the last empty row above the ground
        int surface = terrain.terrainMap.findSurfaceBelow(x + 40, 0);
        assertEquals(0, terrain.getCell(x + 40, surface));
        assertTrue(terrain.getCell(x + 40, surface + 1) != 0);

        // a uranium hit leaves a crater with a fallout rim, and fallout spreads over the ground
        x = groundColumn(terrain, x + 40);
        y = terrain.terrainMap.findSurfaceBelow(x, 0) + 30;
        // After a glow, the centre is empty, the cell 6 below holds the fallout value, and the
        // cell 9 below does not.
        terrain.addGlow(x, y);
        assertEquals(0, terrain.getCell(x, y));
        assertEquals(0xFFFFAA00, terrain.getCell(x, y + 6));
        assertTrue(terrain.getCell(x, y + 9) != 0xFFFFAA00);
        // Uranium placed at y+7 spreads to the cell below it at y+8.
        terrain.addUranium(x, y + 7);
        assertEquals(0xFFFFAA00, terrain.getCell(x, y + 8));
    }

    @Test
    @Config(qualifiers = "w1200dp-h720dp-land-mdpi")
    public void onATallScreenAHitDeepInTheGroundLeavesTheGroundAroundItsHole() {
        Terrain terrain = play(new EasyButton(ui, 17, "Easy Game")).terrain;
        // The blast radius follows the renderer scale, so the checked offsets grow with the
        // screen.
        int r = (int) (20 * Renderer.getScale());
        int x = groundColumn(terrain, terrain.width / 4);
        // The hit is 10 rows above the bottom, so the blast reaches past the map's lower edge. The
        // assertions check its top edge and right edge.
        int y = terrain.height - 10;
        terrain.blowAwayTerrain(x, y, r);
        assertEquals(0, terrain.getCell(x, y - r + 1));
        assertTrue(terrain.getCell(x, y - r - 2) != 0);
        assertTrue(terrain.getCell(x + r + 2, y - 2) != 0);
    }

    @Test
    public void bombOnThePlayerCostsALifeThenTheLastLifeEndsThePlayer() {
        Game game = play(new HardButton(ui, 18, "Hard Game"));
        clearSky(game);
        Player player = player(game);
        settle(game);
        // The loop runs lives+1 times. Starting with 2 lives, bombs at 2 and 1 each cost a life,
        // and the bomb at 0 ends the player.
        for (int lives = game.lives; lives >= 0; lives--) {
            Shooter bomb = obtain(game, Shooter.class);
            // The bomb is launched 30 pixels above the top of the player.
            bomb.launch(game.terrain, (int) player.getCenterX(), (int) player.getY() - 30, game);
            game.addPendingObject(bomb);
            // a dud (1 in 80) ticks for two seconds of real time before it goes off
            long end = System.currentTimeMillis() + 5000;
            // Frames run until a life is lost, the players are gone, or five real seconds pass.
            while (game.lives == lives && !game.hasNoPlayers() && System.currentTimeMillis() < end) {
                game.update();
            }
            // At zero lives there is no life left to lose, so only the final check after the loop
            // applies.
            if (lives > 0) {
                assertEquals(lives - 1, game.lives);
                assertTrue(game.playerPlanes.contains(player));
                // The player is landed again, so the next bomb falls on a player standing on the
                // ground.
                settle(game);
            }
        }
        assertTrue(game.hasNoPlayers());
    }

    @Test
    public void rocketShootsDownABombFallingOnThePlayer() {
        Game game = play(new EasyButton(ui, 17, "Easy Game"));
        clearSky(game);
        Player player = player(game);
        settle(game);
        int lives = game.lives;
        int x = (int) player.getLauncher().getCenterX();
        player.fireRocket(x, 40);
        // Two frames run before the rocket is looked for in otherObjects.
        game.update();
        game.update();
        HomingRocket rocket = find(game.otherObjects, HomingRocket.class);
        assertNotNull(rocket);
        float y = rocket.getCenterY();
        game.update();
        // climb is the rocket's rise in one frame. fall is the bomb's assumed drop per frame, from
        // the game and renderer scales.
        float climb = y - rocket.getCenterY();
        float fall = game.getScale() * 30 * Renderer.getScale();
        // dropped on the rocket's line so that the two meet after 8 frames, whatever their speeds
        Shooter bomb = obtain(game, Shooter.class);
        // The bomb and rocket close in by climb+fall per frame. For example, with climb 5 and fall
        // 3, the bomb starts 64 pixels above the rocket and meets it on frame 8.
        bomb.launch(game.terrain, x, (int) (rocket.getCenterY() - (climb + fall) * 8), game);
        game.addPendingObject(bomb);
        for (int i = 0; i < 300; i++) {
            game.update();
        }
        assertTrue(game.bombs.isEmpty());
        // The bomb is gone and no life was lost, so the rocket destroyed it before it reached the
        // player.
        assertEquals(lives, game.lives);
    }

    @Test
    public void capturedPilotGivesALife() {
        Game game = play(new EasyButton(ui, 17, "Easy Game"));
        clearSky(game);
        Player player = player(game);
        settle(game);
        int lives = game.lives;
        PilotPlane pilot = obtain(game, PilotPlane.class);
        pilot.eject(game.terrain, (int) player.getCenterX(), (int) player.getCenterY(), game, true);
        game.addPendingObject(pilot);
        // The loop stops as soon as lives change, or after 300 frames.
        for (int i = 0; i < 300 && game.lives == lives; i++) {
            game.update();
        }
        assertEquals(lives + 1, game.lives);
    }

    @Test
    public void napalmPopsAParachute() {
        Game game = play(new EasyButton(ui, 17, "Easy Game"));
        PilotPlane pilot = obtain(game, PilotPlane.class);
        pilot.eject(game.terrain, game.terrain.width / 4, 100, game, true);
        game.addPendingObject(pilot);
        // One frame is enough for the ejected pilot's parachute to be in otherObjects.
        game.update();
        Parachute parachute = find(game.otherObjects, Parachute.class);
        assertNotNull(parachute);
        Missile2 napalm = obtain(game, Missile2.class);
        // a patch over the canopy, clear of the pilot hanging below it
        napalm.init(game.terrain, parachute.getCenterX(), parachute.getY() + 2, game, 21, 21);
        game.addPendingObject(napalm);
        game.update();
        game.update();
        assertFalse(game.otherObjects.contains(parachute));

        // two patches that touch in the sky draw together
        Missile2 left = obtain(game, Missile2.class);
        Missile2 right = obtain(game, Missile2.class);
        left.init(game.terrain, 200, 60, game, 21, 21);
        // The two patches start 10 pixels apart. After two frames their centres must be closer
        // than that, meaning they moved towards each other.
        right.init(game.terrain, 210, 60, game, 21, 21);
        game.addPendingObject(left);
        game.addPendingObject(right);
        game.update();
        game.update();
        assertTrue(Math.abs(right.getCenterX() - left.getCenterX()) < 10);
    }

    /** Clears the sky and starts the next wave, as the program does once the wave is idle. */
    private static void nextWave(Game game) {
        clearSky(game);
        // The next wave is started only once the frozen wave counts as idle, as the program does.
        assertTrue(game.getWaveController().isIdle());
        game.getWaveController().updateWave();
        game.update();
    }

    @Test
    public void bossWaveSixWarnsThenDropsBossBombs() {
        Game game = play(new HardButton(ui, 18, "Hard Game"));
        WaveController waves = game.getWaveController();
        while (waves.getWave() < 6) {
            nextWave(game);
        }
        // Past wave 6, the next step shows the boss banner instead of raising the wave number.
        nextWave(game);
        // the banner comes first and the wave number stays
        FloatingText banner = find(game.otherObjects, FloatingText.class);
        assertNotNull(banner);
        assertEquals(6, waves.getWave());
        // The loop waits with no frame limit until the banner expires.
        while (!banner.isExpired()) {
            game.update();
        }
        waves.updateWave();
        game.update();
        // After the banner, exactly one bomb falls, and it must be one of the two boss types.
        assertEquals(1, game.bombs.size());
        Object boss = game.bombs.get(0);
        assertTrue(boss instanceof Warhead || boss instanceof ClusterBomb2);
        assertEquals(6, waves.getWave());
    }

    @Test
    public void everyFourthWaveBringsACrateThatThePlayerPicksUp() {
        Game game = play(new EasyButton(ui, 17, "Easy Game"));
        WaveController waves = game.getWaveController();
        CrateDropper dropper = null;
        while (waves.getWave() < 4) {
            nextWave(game);
            dropper = find(game.airCrafts, CrateDropper.class);
            // A crate dropper is present only on wave 4, and absent on waves 2 and 3.
            assertEquals(waves.getWave() == 4, dropper != null);
        }
        // a hit makes the dropper explode and drop its crate
        dropper.startFalling();
        game.update();
        SupplyCrate crate = find(game.otherObjects, SupplyCrate.class);
        assertNotNull(crate);
        assertFalse(game.airCrafts.contains(dropper));

        clearSky(game);
        Player player = player(game);
        settle(game);
        SupplyCrate onPlayer = obtain(game, SupplyCrate.class);
        // The crate is placed on the player's centre, so the pickup happens within a few frames.
        onPlayer.init(game.terrain, player.getCenterX(), player.getCenterY(), true, game);
        game.addPendingObject(onPlayer);
        for (int i = 0; i < 4; i++) {
            game.update();
        }
        assertFalse(game.otherObjects.contains(onPlayer));
    }
}
