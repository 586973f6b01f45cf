/*
 * Drives the game's phases by holding the current Game and a State. resetGame moves to WELCOME,
 * plays the title song, resets the menu and creates a Game; startPlaying moves to PLAYING.
 * changeState resets the UI's input handlers whenever play starts or stops. When
 * Game.featureEnabled is false, each createGame also launches a GameLoader on a minimum-priority
 * thread, so a later createGame can take that Game instead of building one.
 */
package dk.bridarel.airattack.game;

import android.content.Context;

import crypto.Analytics;
import crypto.Logger;
import crypto.FrameTimer;
import crypto.GameLoader;
import crypto.MusicManager;
import crypto.Player;
import crypto.Renderer;

import dk.lantevik.resources.SettingsHolder;
import dk.bridarel.airattack.ui.GameUiController;

public final class GameStateController {
    public enum State {
        WELCOME, PLAYING, PLAYING_WAVE_READY, GAMEOVER
    }

    public final GameUiController uiController;
    public Game game = null;

    public int waitFrames;
    private final Context context;
    public GameLoader loader;
    public long frameDeadline = 0;

    /**
     * Defaults to Easy; setDifficulty also saves the ordinal in settings.
     */
    private Game.Difficulty difficulty = Game.Difficulty.Easy;
    public State state;
    /**
     * Truncated to int: a Renderer scale of 2.5 gives 10.
     */
    public final int digRadius = (int) (4.0F * Renderer.getScale());

    /**
     * Declared volatile so that a write on one thread is seen by reads on another.
     */
    public volatile boolean rateDialogPending = false;

    public GameStateController(final GameUiController uiController, final Context context) {
        this.uiController = uiController;
        this.context = context;
        // resetGame runs from the constructor, so uiController must already report its size and
        // accept resetMenu at this point.
        resetGame(Game.featureEnabled);
    }

    public boolean isPlaying() {
        return state == State.PLAYING || state == State.PLAYING_WAVE_READY;
    }

    public void createGame() {
        if (loader != null) {
            // Takes the Game prefetched by the previous createGame.
            game = loader.awaitGame();
        } else {
            game = new Game(uiController.getWidth(), uiController.getHeight(), context, uiController);
        }

        if (!Game.featureEnabled) {
            // start loading the next game in the background
            loader = new GameLoader(this, uiController.getWidth(), uiController.getHeight(), context);
            Thread thread = new Thread(loader);
            thread.setPriority(Thread.MIN_PRIORITY);
            thread.start();

            System.gc();
        }
    }

    public void resetGame(boolean advance) {
        changeState(State.WELCOME);
        MusicManager.getInstance().playTitleSong();
        uiController.resetMenu(advance);
        createGame();
    }

    public void startPlaying() {
        Analytics.trackEvent("air_attack", "game_starting", game.getDifficulty().toString(), 1, context);

        game.initWaves();

        uiController.resumeGame();
        MusicManager.getInstance().stop();
        game.getWaveController().updateWave();
        changeState(State.PLAYING);

        if (Logger.debugGame) {
            FrameTimer.reset();
        }
        // Clearing loader means the next createGame builds a Game directly instead of awaiting the
        // one prefetched before this round.
        loader = null;
    }

    public void onPlayerInput(int direction) {
        // Only the first player plane is steered; with no planes, the input is dropped.
        if (game.playerPlanes.size() > 0) {
            ((Player) game.playerPlanes.get(0)).onTurn(direction);
        }
    }

    public void onPlayerRelease() {
        if (game.playerPlanes.size() > 0) {
            ((Player) game.playerPlanes.get(0)).stopTilt();
        }
    }

    public void setDifficulty(Game.Difficulty difficulty) {
        this.difficulty = difficulty;
        SettingsHolder.getInstance().putInt("PREF_KEY_LAST_DIFFICULTY", difficulty.ordinal());
    }

    /**
     * changes the state
     */
    public void changeState(State newState) {
        // A null state, as on the first call from the constructor, counts as not playing. Example:
        // WELCOME to PLAYING resets the handlers, while PLAYING to PLAYING_WAVE_READY does not.
        boolean hadTouchControls = state == State.PLAYING || state == State.PLAYING_WAVE_READY;
        boolean newStateHasTouchControls = newState == State.PLAYING || newState == State.PLAYING_WAVE_READY;
        state = newState;

        if (hadTouchControls != newStateHasTouchControls) {
            uiController.resetInputHandlers();
        }
    }
}
