package dk.bridarel.airattack.ui;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import crypto.AdSettings;
import crypto.AdManager;
import crypto.AdHandler;
import crypto.FrameTimer;
import crypto.MessagePrefs;
import crypto.DisplayMetricsManager;
import crypto.SoundManager;
import crypto.MusicManager;
import crypto.TiltController;
import crypto.MenuButton;
import crypto.DialogActivityHolder;
import crypto.ShowErrorDialogRunnable;
import crypto.HelpPagesButton;
import crypto.PlayButton;
import crypto.ReturnToMenuButton;
import crypto.PauseGameRunnable;
import crypto.HighscoreButton2;
import crypto.ControlsHelpButton;
import crypto.ExitButton;
import crypto.OpenPreferencesButton;
import crypto.ShowMenuButton;
import crypto.BottomLessButton;
import crypto.EasyButton;
import crypto.HardButton;
import crypto.StatusBar;
import crypto.HelpOverlay;
import crypto.MessageOfTheDayDialog;
import crypto.ShowMessageRunnable;
import crypto.MessageActivityHolder;
import crypto.RateGameDialogTask;
import crypto.RendererBase;
import crypto.Renderer;
import crypto.TouchController;
import crypto.AppInfo;
import crypto.OnlineProperties;
import crypto.ThreadChecks;
import crypto.TimingLogger;
import crypto.Logger;
import crypto.IntSetting;
import crypto.Size;

import dk.lantevik.resources.SettingsHolder;
import dk.bridarel.airattack.AirAttackActivity;
import dk.bridarel.airattack.R;
import dk.bridarel.airattack.game.Game;
import dk.bridarel.airattack.game.GameStateController;
import dk.bridarel.airattack.game.GameStateController.State;
import dk.bridarel.airattack.ui.input.JoyPadHandler;
import dk.bridarel.airattack.ui.input.KeyHandler;
import dk.bridarel.airattack.ui.input.TouchHandler;
import dk.bridarel.airattack.ui.input.TrackBallHandler;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * This class contains the main execution thread, which is responsible for keeping the actual game ticking over.
 * <em>UI</em>-stuff in the Air Attack context doesn't just mean traditional dialogs and buttons, but also game graphics.
 */
public final class GameUiController extends Thread {
	private final KeyHandler keyHandler = new KeyHandler();
	private final TouchHandler touchHandler = new TouchHandler();
	private final JoyPadHandler joyPadHandler = new JoyPadHandler();
	private final TrackBallHandler trackBallHandler = new TrackBallHandler();
	public final GameStateController stateController;

	private final AirAttackActivity activity;
	private volatile AdHandler tracker;

	private Renderer renderer;

	private StatusBar statusBar;

	public TiltController tiltController;
	private HelpOverlay helpOverlay;
	private final SurfaceHolder surfaceHolder;
	private final ArrayList menuItems = new ArrayList();
	private boolean menuEnabled;
	private boolean menuHighlighted;
	private boolean selectionMade;
	
	private final ArrayList gameOverItems = new ArrayList();

	private String infoMessage = null;
	private long infoMessageExpiry = 0;
	private boolean doDisplayPauseMessage = false;

	private volatile boolean running = true;
	private volatile boolean paused = false;
	private volatile boolean surfaceHolderReady = false;
	private volatile boolean gameActive;
	private boolean isWaiting = false;
	private boolean hasFocus = false;
	private boolean messageOfTheDayShown = false;

	private Size pendingSize = null;

	private final ArrayList pendingEvents = new ArrayList();

	public static boolean isSelectionMade(GameUiController controller) {
		return controller.selectionMade;
	}

	public static boolean setMenuHighlighted(GameUiController controller, boolean highlighted) {
		controller.menuHighlighted = highlighted;
		return highlighted;
	}

	/**
	 * Replaces the menu items with the choice of game type.
	 */
	public static void buildDifficultyMenu(GameUiController controller) {
		controller.menuItems.clear();
		controller.menuItems.add(new BottomLessButton(controller, 21, "Classic Game"));
		controller.menuItems.add(new EasyButton(controller, 17, "Easy Game"));
		controller.menuItems.add(new HardButton(controller, 18, "Hard Game"));
		controller.menuItems.add(new PlayButton(controller, 5, "Generate New Terrain"));
		controller.menuItems.add(new ReturnToMenuButton(controller, 20, "Back"));
		// After the user has once navigated with keys, a rebuilt menu starts with its first item
		// selected.
		if (controller.selectionMade) {
			((MenuButton) controller.menuItems.get(0)).setEnabled(true);
		}
		controller.layoutMenu();
	}

	public static AdHandler getTracker(GameUiController controller) {
		return controller.tracker;
	}

	public static boolean disableMenu(GameUiController controller) {
		controller.menuEnabled = false;
		return false;
	}

	public static HelpOverlay getHelpOverlay(GameUiController controller) {
		return controller.helpOverlay;
	}

	public static AirAttackActivity getActivity(GameUiController controller) {
		return controller.activity;
	}

	public static void markGameStarted(GameUiController controller) {
		controller.gameActive = true;
		// During the first ad waves the in-game event is posted. Otherwise the ad is stopped.
		if (getAdWaveCount() > 0 && controller.activity.showAds) {
			controller.tracker.postEvent("InG", 1);
		} else {
			controller.tracker.postStop();
		}
		if (!controller.activity.getPackageManager().hasSystemFeature("android.hardware.touchscreen")) {
			controller.showInfoMessage("Multiplayer: Press any key on additional controller to join");
		}
	}

	public GameUiController(SurfaceHolder newSurfaceHolder, AirAttackActivity newActivity, AdHandler newTracker, int width, int height) {
		surfaceHolder = newSurfaceHolder;
		activity = newActivity;
		tracker = newTracker;
		TouchController.setScale(newActivity.getResources().getDisplayMetrics().density);
		renderer = new Renderer(width, height, newActivity);
		statusBar = new StatusBar(height);
		RendererBase.renderer = renderer;
		stateController = new GameStateController(this, newActivity);
		menuEnabled = true;
		selectionMade = false;
		buildMainMenu();
	}

	public final synchronized void setPendingSize(final int width, final int height) {
		pendingSize = new Size(width, height);
	}

	/**
	 * The renderers are rebuilt at a safe point in the frame, under the lock, from the size last
	 * set by setPendingSize. The loader is dropped and the welcome game recreated so both match
	 * the new size.
	 */
	private synchronized void applyPendingSize() {
		if (pendingSize != null) {
			renderer = new Renderer(pendingSize.width, pendingSize.height, activity);
			statusBar = new StatusBar(pendingSize.height);
			stateController.loader = null;
			if (stateController.state == GameStateController.State.WELCOME) {
				stateController.createGame();
			}
			pendingSize = null;
		}
	}

	public final synchronized void setTracker(AdHandler newTracker) {
		tracker = newTracker;
	}

	public final synchronized void setHelpOverlay(HelpOverlay overlay) {
		helpOverlay = overlay;
	}

	/**
	 * If containers have been hidden (due to activity changes etc), we don't want to do any
	 * rendering, so we stop the thread from doing any rendering.
	 * After this method is called the surfaceholder (i.e. the canvas) must be left alone.
	 */
	public final synchronized void markSurfaceHolderDestroyed() {
		// This clears the drawing flag, then blocks the caller until the game thread reports
		// isWaiting. When this returns, the game thread is parked in the wait loop and will not
		// lock the canvas.
		surfaceHolderReady = false;
		// pauseGame and notifyAll run again on each pass. This keeps the loop moving if the game
		// thread was mid-frame rather than waiting.
		while (!isWaiting) {
			pauseGame();
			try {
				this.notifyAll();
				this.wait();
			} catch (InterruptedException ignore) {
			}
		}
	}

	/**
	 * After this method is called, the main thread is free to start rendering to the canvas again.
	 */
	public final synchronized void markSurfaceHolderReady() {
		surfaceHolderReady = true;
		notifyAll();
	}


	/**
	 * This method essentially amounts to a game-loop, and as such all game-relevant code executes from here, rather than
	 * it being called by various event-handling methods. For this reason, if the loop is not running (i.e. the game is paused),
	 * then we wait to be notified and the loop does not execute.
	 */
	@Override
	public final void run() {
		ThreadChecks.surfaceThreadId = Thread.currentThread().getId();
		tracker.postEvent("InG", 0);

		// keep the highest known expired version code in the prefs
		OnlineProperties op = OnlineProperties.current;
		int onlineExpiredVersion = op.getExpiredVersionCode();
		int preferenceExpiredVersion = MessagePrefs.getExpiredVersionCode();
		if (preferenceExpiredVersion < onlineExpiredVersion) {
			SharedPreferences prefs = MessagePrefs.prefs;
			SharedPreferences.Editor ed = prefs.edit();
			ed.putInt("expiredVersionCode", onlineExpiredVersion);
			// commit writes synchronously, so the higher code is stored before the version check
			// below reads it.
			ed.commit();
			preferenceExpiredVersion = onlineExpiredVersion;
		}
		int expiredVersionWarning = op.getExpiredVersionCodeWarning();
		int myVersion = AppInfo.current.absVersionCode;
		// The error dialog appears if this build is at or below either the online warning code or
		// the highest expired code ever stored.
		if (myVersion <= expiredVersionWarning || myVersion <= preferenceExpiredVersion) {
			DialogActivityHolder.activity.runOnUiThread(new ShowErrorDialogRunnable());
		}

		long now = 0;
		while (running) {
			synchronized (this) {
				applyPendingSize();

				// The game thread stays parked here until it is stopped, or drawing is allowed (the
				// surfaceHolderReady flag is true), the window has focus, and it is either not
				// paused or still has one pause message frame to draw. Every notifyAll on this
				// object wakes the loop so it can check these conditions again.
				while (running && (!surfaceHolderReady || !hasFocus || (paused && !doDisplayPauseMessage))) {

					if (Logger.profiling) {
						now = TimingLogger.now();
					}
					try {
						// Wake up when more events are received
						isWaiting = true;
						this.notifyAll();
						this.wait();
						isWaiting = false;
					} catch (InterruptedException ignore) {
					}
					if (Logger.profiling) {
						now = TimingLogger.logTiming(now, "paused", 1000);
					}

					// Inputs that queued up while paused are dropped, so a stale press does not
					// steer the plane on resume.
					if (stateController.isPlaying()) {
						touchHandler.recycleAll();
						joyPadHandler.reset();
						keyHandler.recycleAll();
					}
					// Even while parked, the screen is redrawn once per wake-up if drawing is
					// allowed. This is how the pause message gets painted.
					if (surfaceHolderReady) {
						drawFrame(stateController.game);
					}

					// perform any events on behalf of other threads
					processThreadEvents();
				}

				// perform any events on behalf of other threads
				processThreadEvents();
			}

			if (Logger.profiling) {
				now = TimingLogger.now();
			}
			long sectionStart = 0;
			if (Logger.profiling) {
				sectionStart = TimingLogger.now();
			}
			long syncStart = 0;
			if (Logger.profiling) {
				syncStart = TimingLogger.now();
			}
			if (Logger.profiling) {
				TimingLogger.logTiming(syncStart, "waiting for synchronized block", -1);
			}

			//handle keys / key based events
			trackBallHandler.dispatch(stateController);
			// PLAYING_WAVE_READY is only set briefly inside the physics step below and switched
			// back to PLAYING in the same frame. Reaching it here throws.
			switch (stateController.state) {
				case PLAYING:
					keyHandler.dispatch(stateController);
					touchHandler.dispatch(stateController);
					joyPadHandler.updateFromState(stateController, this);
					if (tiltController != null) {
						tiltController.update(stateController);
					}
					break;
				case PLAYING_WAVE_READY:
					throw new RuntimeException();
				case GAMEOVER:
					keyHandler.dispatch(stateController);
					touchHandler.dispatchUi(gameOverItems, this);
					break;
				case WELCOME:
					keyHandler.dispatchUi(menuItems, this);
					touchHandler.dispatchUi(menuItems, this);
					joyPadHandler.process(menuItems, this);
					break;
				default:
					throw new RuntimeException();
			}
			if (Logger.profiling) {
				sectionStart = TimingLogger.logTiming(sectionStart, "top - ui events", 500);
			}


			switch(stateController.state) {
				case WELCOME:
					// Menus and game over set their frame deadline 100 ms ahead, giving 10 frames
					// per second. Gameplay sets its deadline 40 ms ahead, giving 25 frames per
					// second.
					stateController.frameDeadline = System.nanoTime() + (TimeUnit.SECONDS.toNanos(1) / 10);
					break;
				case PLAYING:
				case PLAYING_WAVE_READY:
					// execute physics
					stateController.frameDeadline = System.nanoTime() + (TimeUnit.SECONDS.toNanos(1) / 25);

					if (stateController.state == GameStateController.State.PLAYING && stateController.game.getWaveController().isIdle()
							&& stateController.waitFrames++ >= 40) {
						stateController.changeState(GameStateController.State.PLAYING_WAVE_READY);
						stateController.waitFrames = 0;
						GameUiController ui = stateController.uiController;
						int newWaveNo = stateController.game.getWaveController().getWave();
						// The ad is stopped exactly when the wave that starts reaches the ad wave
						// count, and reloaded for earlier waves. Later waves leave it as it is.
						if (newWaveNo == getAdWaveCount()) {
							ui.tracker.postStop();
						}
						else if (newWaveNo < getAdWaveCount()) {
							ui.tracker.postLoad();
						}
						if (stateController.state == GameStateController.State.PLAYING_WAVE_READY) {
							stateController.game.getWaveController().updateWave();
							stateController.changeState(GameStateController.State.PLAYING);
						}
					}
					stateController.game.update();

					// The same 41-frame delay applies once no players remain, so the crash plays
					// out before game over. waitFrames is shared with the wave-cleared check and
					// reset to 0 at the end.
					if (stateController.game.hasNoPlayers() && stateController.waitFrames++ >= 40) {
						MusicManager.getInstance().playGameOverSong();
						GameUiController ui = stateController.uiController;
						int bestScore = stateController.game.getMaxTerrainIndex();
						// The games-played count is raised before the next getAdWaveCount call, so
						// that call already sees this game.
						SettingsHolder.getInstance().addCounter("prefKeyNumberOfGamesPlayed", IntSetting.ONE, IntSetting.ZERO);
						ui.activity.showScoreDialog(bestScore);
						// game is over
						stateController.changeState(GameStateController.State.GAMEOVER);
						ui.gameActive = false;
						if(AdManager.isAdsReady()) {
							ui.activity.runOnUiThread(new PauseGameRunnable(ui));
						}
						SoundManager.getInstance().reload();
						stateController.waitFrames = 0;
					}
					break;
				case GAMEOVER:
					stateController.frameDeadline = System.nanoTime() + (TimeUnit.SECONDS.toNanos(1) / 10);

					if (stateController.rateDialogPending) {
						int c = SettingsHolder.getInstance().getRateGameCounter();
						SettingsHolder.getInstance().setRateGameCounter(c + 1);
						boolean dialogShown = SettingsHolder.getInstance().getBooleanByResource(R.string.prefKeyShownRateGameDialog);
						// c is the value before this increment. The rate dialog is offered from
						// the 16th counted game onward, and only until the preference records that
						// it was shown.
						if (c >= 15 && !dialogShown) {
							MessageActivityHolder.activity.runOnUiThread(new RateGameDialogTask());
						}

						stateController.resetGame(Game.featureEnabled);
						stateController.rateDialogPending = false;
					}
					break;
				default:
					throw new IllegalStateException();
			}
			if (Logger.profiling) {
				sectionStart = TimingLogger.logTiming(sectionStart, "top - physics", 510);
			}

			stateController.uiController.drawFrame(stateController.game);
			if (Logger.profiling) {
				sectionStart = TimingLogger.logTiming(sectionStart, "top - draw frame", 520);
			}

			// sleep until the next frame is due, otherwise mark the frame as lagging
			long nanoTime = System.nanoTime();
			if (stateController.frameDeadline > nanoTime) {
				// The remaining nanoseconds are truncated to whole milliseconds. For example,
				// 12,700,000 ns left gives a 12 ms sleep. A deadline already passed instead marks
				// the frame as lagging.
				long sleepMillis = (stateController.frameDeadline - nanoTime) / 1000000L;
				long sleepStart = 0;
				if (Logger.profiling) {
					sleepStart = TimingLogger.now();
				}
				try {
					Thread.sleep(sleepMillis);
				} catch (InterruptedException ignore) {
				}
				if (Logger.profiling) {
					TimingLogger.logTiming(sleepStart, "inner - dosleep", 13);
				}
				stateController.game.lagIndicator.setLagging(false);
			} else {
				stateController.game.lagIndicator.setLagging(true);
				if (Logger.frameStats) {
					stateController.uiController.showInfoMessage("Lag: " + (nanoTime - stateController.frameDeadline) / 1000000L);
				}
			}
			if (Logger.frameStats && stateController.isPlaying()) {
				FrameTimer.tick(System.nanoTime());
			}
			if (Logger.profiling) {
				TimingLogger.logTiming(sectionStart, "top - dosleep", 530);
			}

			now = Logger.profiling ? TimingLogger.logTiming(now, "frame", 1000) : now;

			if (!messageOfTheDayShown) {
				if(!stateController.isPlaying() && OnlineProperties.current.isFinishedLoading()) {
					handleMessageOfTheDay();
					messageOfTheDayShown = true;
				}
			}
		}

		if (Logger.profiling) {
			TimingLogger.printReport();
		}

		// Ending the loop ends the process, so stopRunning is final.
		System.exit(0);
	}

	private void handleMessageOfTheDay() {
		int messageNumber = OnlineProperties.current.getMessageNumber();
		// The message of the day is shown only once per newer message number. A number of -1 is
		// stored without showing anything.
		if (messageNumber > MessagePrefs.getMessageOfDay()) {
			showMessageOfTheDay();
			MessagePrefs.setMessageOfDay(messageNumber);
		} else if (messageNumber == -1) {
			MessagePrefs.setMessageOfDay(messageNumber);
		}
	}


	public final void showMessageOfTheDay() {
		OnlineProperties op = OnlineProperties.current;
		if (op != null && op.getMessage() != null) {
			String message = op.getMessage();

			if (message != null) {
				MessageOfTheDayDialog.activity.runOnUiThread(new ShowMessageRunnable(message));
			}
		}
	}

	/**
	 * Pauses the game and the music; a running game still shows its pause message.
	 */
	public final synchronized void pauseGame() {
		// The pause message is requested only if a game is in progress. Menus pause without
		// drawing it.
		if (Logger.verboseLogging) Log.w(this.getClass().getName(), "pausing game");
		if (stateController != null) {
			if (stateController.isPlaying()) {
				doDisplayPauseMessage = true;
			}
		}
		paused = true;
		MusicManager.getInstance().pause();
		tracker.postEvent("InG", 0);
	}

	public final synchronized void resumeGame() {
		if (Logger.verboseLogging) Log.w(this.getClass().getName(), "resuming game");
		paused = false;
		notifyAll();
		if (hasFocus) {
			MusicManager.getInstance().resume();
		}
		if (isPlayingState()) {
			// On resuming play, in-game tracking is posted before the ad waves are reached, and
			// the ad is stopped after that.
			if (isPlayingState() && stateController.game.getWaveController().getWave() < getAdWaveCount()) {
				tracker.postEvent("InG", 1);
			} else {
				tracker.postStop();
			}
		}
	}

	public final synchronized void resumeFromActivity() {
		if (Logger.verboseLogging) Log.w(this.getClass().getName(), "resumeFromActivity");
		if (stateController != null) {
			if (!stateController.isPlaying()) {
				resumeGame();
			}
		}
		menuEnabled = true;
	}

	public final synchronized void onFocusLost() {
		if (Logger.verboseLogging) Log.w(this.getClass().getName(), "focus lost");
		hasFocus = false;
	}

	public final synchronized void onFocusGained() {
		if (Logger.verboseLogging) Log.w(this.getClass().getName(), "focus gained");
		hasFocus = true;
		notifyAll();
		// Music resumes on focus only when not paused, matching resumeGame, which resumes it only
		// with focus.
		if (!paused) {
			MusicManager.getInstance().resume();
		}
		tracker.postLoad();
	}

	/**
	 * Used to signal the thread from another thread to go to game over the next time it processes its events.
	 */
	public final void leaveGame() {
		long now = 0;
		if (Logger.profiling) {
			now = TimingLogger.now();
		}
		synchronized (this) {
			if (Logger.profiling) {
				TimingLogger.logTiming(now, "waiting for synchronized block", -1);
			}
			pendingEvents.add(ThreadEvent.DoGoToGameover);
			// The loop is parked while paused; waking it lets it process the event.
			notifyAll();
		}
	}

	/**
	 * This runs only on the game thread while holding the lock. Events queued by
	 * leaveGame are therefore applied between frames and then discarded.
	 */
	private void processThreadEvents() {
		for (int i = 0; i < pendingEvents.size(); i++) {
			ThreadEvent event = (ThreadEvent) pendingEvents.get(i);
			if (event == ThreadEvent.DoGoToGameover) {
				stateController.resetGame(Game.featureEnabled);
				resumeGame();
			}
		}
		pendingEvents.clear();
	}

	/**
	 * Emulates button-states for keys when trackball is being rolled.
	 */
	public final synchronized boolean onTrackBallEvent(MotionEvent event) {
		trackBallHandler.post(event);
		return true;
	}

	public final synchronized boolean isPlayingState() {
		return stateController.isPlaying();
	}

	public final synchronized boolean onKeyEvent(KeyEvent event) {
		int keyCode = event.getKeyCode();
		switch (keyCode) {
			case KeyEvent.KEYCODE_MENU:
				break;
			case KeyEvent.KEYCODE_BUTTON_B:
			case KeyEvent.KEYCODE_BACK:
				// Back and B are passed to the system while playing by returning false. In menus
				// they become menu input. MENU is never consumed.
				if (stateController.state != GameStateController.State.PLAYING) {
					keyHandler.post(event);
					return true;
				}
				break;
			default:
				keyHandler.post(event);
				return true;
		}
		return false;
	}

	public final synchronized boolean onTouchEvent(MotionEvent event) {
		// Touching a paused menu resumes it. A paused game needs an explicit resume so a stray
		// touch does not restart play.
		if (paused) {
			if (!stateController.isPlaying()) {
				resumeGame();
			}
		}
		touchHandler.post(event);
		return true;
	}

	public final synchronized boolean onJoyPadEvent(MotionEvent event) {
		if (paused) {
			if (!stateController.isPlaying()) {
				resumeGame();
			}
		}
		joyPadHandler.onMotionEvent(event);
		return true;
	}

	public final void moveMenuSelection(boolean down) {
		selectionMade = true;
		int iterDir = (down ? 1 : -1);
		int i;
		// The focus moves from the enabled button to its neighbour, wrapping at both ends. If no
		// button is enabled, the first one is selected. An empty menuItems list would throw at
		// get(0).
		for (i = 0; i < menuItems.size(); i++) {
			final MenuButton button = (MenuButton) menuItems.get(i);
			if (button.isEnabled()) {
				button.setEnabled(false);
				int next = i + iterDir;
				if (next == menuItems.size()) {
					next = 0;
				}
				if (next == -1) {
					next = menuItems.size() - 1;
				}
				MenuButton nextButton = (MenuButton) menuItems.get(next);
				nextButton.setEnabled(true);
				break;
			}
		}
		if (i == menuItems.size()) {
			MenuButton firstButton = (MenuButton) menuItems.get(0);
			firstButton.setEnabled(true);
		}
	}

	public final synchronized void stopRunning() {
		MusicManager.getInstance().pause();
		// resumeGame clears paused and notifies, so a parked loop wakes, sees running is false and
		// exits.
		running = false;
		resumeGame();
		notifyAll();
	}

	/**
	 * Sets up the menu items that are active at a certain point in time.
	 */
	public final void buildMainMenu() {
		menuItems.clear();
		menuItems.add(new HelpPagesButton(this, 22, "Play"));
		menuItems.add(new HighscoreButton2(this, 24, "Highscores"));
		menuItems.add(new ControlsHelpButton(this, 19, "Help"));
		if (Game.featureEnabled) {
			menuItems.add(new ExitButton(this, 23, "Buy the Game"));
		}
		menuItems.add(new OpenPreferencesButton(this, 25, "Settings"));
		menuItems.add(new ShowMenuButton(this, 3, "Submit Highest Score and Exit"));
		if (selectionMade) {
			MenuButton firstButton = (MenuButton) menuItems.get(0);
			firstButton.setEnabled(true);
		}
		layoutMenu();
	}

	/**
	 * Places the menu buttons in a centered row above the ad bar.
	 */
	private void layoutMenu() {
		int adBarHeight = tracker.listener.getMinimumHeight();
		int centerX = renderer.getWidth() / 2;
		int bottom = renderer.getHeight() - adBarHeight;
		int size = menuItems.size();
		if (size > 0) {
			int spacing = (int) (DisplayMetricsManager.getDensity() * 6.0F);
			int margin = (int) (DisplayMetricsManager.getDensity() * 6.0F);
			// The row sits one margin above the ad bar, using the first button's height for all
			// buttons.
			int buttonHeight = ((MenuButton) menuItems.get(0)).height;
			int buttonWidth = ((MenuButton) menuItems.get(0)).width;
			int y = bottom - buttonHeight - margin;
			// This centers the whole row. For example, with 3 buttons 100 wide and 6 px spacing,
			// the row is 312 wide and starts at centerX - 156. Every button is assumed to be the
			// width of the first.
			int x = centerX - (buttonWidth * size + (size - 1) * spacing) / 2;
			for (int i = 0; i < size; i++) {
				MenuButton button = (MenuButton) menuItems.get(i);
				button.setPosition(x, y);
				x += button.width + spacing;
			}
		}
	}

	/**
	 * Prepare the main menu.
	 *
	 * @param gameEnded
	 *            - whether the game has ended
	 */
	public final void resetMenu(boolean gameEnded) {
		tracker.postEvent("InG", 0);
		menuHighlighted = false;
		if (gameEnded) {
			// if the game has ended, rebuild the menu even if it is already
			// active
			buildMainMenu();
		}
	}

	public final void continueGame() {
		resumeGame();
	}


	public static void setSoundEnabled(boolean useAudio) {
		if (MusicManager.getInstance() != null) {
			MusicManager.getInstance().setEnabled(useAudio);
		}
		if (SoundManager.getInstance() != null) {
			SoundManager.getInstance().setEnabled(useAudio);
		}
	}

	/**
	 * Draws the next scene in the game.
	 *
	 * @param game The game instance of the game for which a frame must be drawn.
	 */
	private void drawFrame(Game game) {
		long now = 0;
		if (Logger.profiling) {
			now = TimingLogger.now();
		}
		Canvas canvas = null;

		// The flag is read under the lock, so the surface cannot be handed back between the check
		// and lockCanvas.
		synchronized (this) {
			if (this.surfaceHolderReady) {
				canvas = surfaceHolder.lockCanvas();
			}
		}

		if (canvas != null) {
			if (Logger.profiling) {
				now = TimingLogger.logTiming(now, "draw - locked canvas", 109);
			}
			try {
				game.draw(canvas);
				if (Logger.profiling) {
					now = TimingLogger.now();
				}
				switch (stateController.state) {
					case PLAYING:
						StatusBar.drawLives(canvas, game);
						// The pause message is kept for a single drawn frame. Clearing it lets the
						// wait loop park the thread again.
						if (paused) {
							doDisplayPauseMessage = false;
						}
						break;
					case PLAYING_WAVE_READY:
						StatusBar.drawLives(canvas, game);
						if (paused) {
							doDisplayPauseMessage = false;
						}
						break;
					case GAMEOVER:
						layoutMenu();
						break;
					case WELCOME:
						Renderer.fillCanvasRect(canvas, 0, 0, canvas.getWidth(), canvas.getHeight(), 0xa0000000);
						if (menuEnabled) {
							int size = menuItems.size();
							for (int i = 0; i < size; i++) {
								((MenuButton) menuItems.get(i)).draw(canvas, menuHighlighted);
							}
						}
						layoutMenu();
						break;
					default:
						throw new RuntimeException();
				}
				if (Logger.frameStats) {
					Renderer.drawLeftText(canvas, FrameTimer.getReport(),
							statusBar.tinySize, canvas.getHeight() - 1);
				}
				if (infoMessage != null) {
					Renderer.drawCenteredText(canvas, infoMessage, 12, canvas.getHeight() - 3, canvas
							.getWidth() / 2);
					// An expiry of 0 means the message was set without a timer. The first frame
					// that draws it starts a 10 s timer. showInfoMessage sets a 5 s expiry
					// directly.
					if (infoMessageExpiry <= 0) {
						infoMessageExpiry = System.currentTimeMillis() + 10000;
					}
					else if (infoMessageExpiry < System.currentTimeMillis()) {
						infoMessage = null;
						infoMessageExpiry = 0;
					}
				}
				if (Logger.profiling) {
					now = TimingLogger.logTiming(now, "draw - infoscreens", 108);
				}
			}
			finally {
				if (Logger.profiling) {
					now = TimingLogger.now();
				}
				// unlockCanvasAndPost runs in finally so the surface is released even if drawing
				// throws.
				surfaceHolder.unlockCanvasAndPost(canvas);
				if (Logger.profiling) {
					now = TimingLogger.logTiming(now, "draw - unlocked canvas", 110);
				}
			}

		}
	}

	private static int getAdWaveCount() {
		int numberOfGamesPlayed = SettingsHolder.getInstance().getVerifiedCounter("prefKeyNumberOfGamesPlayed", IntSetting.ZERO)
				.getValue();
		int gamesBeforeAds = AdSettings.getIntSetting(AdManager.currentAdSet(), "iacnt", 10);
		int adWaves;
		if (numberOfGamesPlayed < gamesBeforeAds) {
			adWaves = 0;
		}
		else {
			int maxAdWaves = OnlineProperties.current.getInt("wavesCount", 8);
			// Ads start after iacnt games and add one wave per 5 further games, capped by
			// wavesCount. For example, with 22 games played and iacnt 10: (22 - 10) / 5 + 1 = 3,
			// and min(8, 3) gives 3. With 9 games played the result is 0.
			adWaves = Math.min(maxAdWaves, (numberOfGamesPlayed - gamesBeforeAds) / 5 + 1);
		}
		return adWaves;
	}

	private void showInfoMessage(String text) {
		infoMessage = text;
		infoMessageExpiry = System.currentTimeMillis() + 5000;
	}

	public final void setRateDialogPending() {
		stateController.rateDialogPending = true;
	}

	public final synchronized void wakeUp() {
		notifyAll();
	}

	public final int getWidth() {
		return renderer.getWidth();
	}

	public final int getHeight() {
		return renderer.getHeight();
	}

	public final void resetInputHandlers() {
		keyHandler.recycleAll();
		touchHandler.recycleAll();
		joyPadHandler.reset();
	}

	public final void onControllerDisconnected(int controllerId) {
		showInfoMessage("Controller " + controllerId + " disconnected");
		if (stateController != null) {
			if (stateController.game != null) {
				if (stateController.game.playerSlots != null) {
					stateController.game.playerSlots.releaseSlot(controllerId);
				}
			}
		}
	}
	public final void onControllerConnected(int controllerId) {
		showInfoMessage("Controller " + controllerId + " connected");
	}

	public final boolean isGameStarted() {
		return gameActive;
	}

	/**
	 * The <code>ThreadEvent</code> are used to send asynchronous messages from the UI-thread to the game thread which handles the
	 * actual game execution.
	 */
	public enum ThreadEvent {
		DoGoToGameover
	}
}
