/*
 * Bridges the Android view layer and the game's controller thread. The view owns a
 * GameUiController and forwards touch, trackball, joystick, key, focus and input-device events to
 * it. It drives the controller's life cycle from the SurfaceHolder callbacks: surfaceCreated
 * starts the controller thread, or builds a fresh one once the old thread has terminated, then
 * marks the surface ready, while surfaceDestroyed only flags it. Landscape size changes are stored
 * in DisplayMetricsManager and passed to the controller as a pending size. The AdHandler is kept
 * in a field so any replacement controller receives the current one.
 */
package dk.bridarel.airattack;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import crypto.AdController;
import crypto.AdHandler;
import crypto.Logger;
import crypto.DisplayMetricsManager;
import crypto.EmptyAdView;
import crypto.MusicManager;
import crypto.RandomUtil;
import crypto.SdkVersion;
import crypto.SoundManager;

import dk.lantevik.androidapi16.InputDeviceListener;
import dk.lantevik.androidapi16.InputManagerCompat;
import dk.bridarel.airattack.ui.GameUiController;

public class AirAttackView extends SurfaceView implements SurfaceHolder.Callback, InputDeviceListener {
    private final AirAttackActivity activity;
    /**
     * Not final, because surfaceCreated replaces it with a new controller once the old thread has
     * TERMINATED; a Java thread cannot be started twice.
     */
    private GameUiController uiController;
    /**
     * Replaced by setAdView; surfaceCreated hands whatever value it holds to any new controller it
     * builds.
     */
    private AdHandler adHelper;

    public AirAttackView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        if (Logger.dialogDebug) {
            Log.w("AirAttack", "View creator called");
        }

        // The context must be an AirAttackActivity, or this cast throws ClassCastException.
        activity = (AirAttackActivity) context;

        final SurfaceHolder holder = this.getHolder();
        holder.addCallback(this);

        // Starts with an EmptyAdView; setAdView may later replace this handler.
        adHelper = new AdHandler(new EmptyAdView(context));

        MusicManager.init(activity);
        SoundManager.init(activity);

        // Built before any surface exists, using the sizes already stored in
        // DisplayMetricsManager; its thread is started only in surfaceCreated.
        uiController = new GameUiController(holder, activity, adHelper, DisplayMetricsManager.getSurfaceWidth(), DisplayMetricsManager.getSurfaceHeight());

        setFocusable(true); // make sure we get key events

        InputManagerCompat.setInputDeviceListener(this, activity, getHandler());
    }

    public final GameUiController getUiController() {
        return uiController;
    }

    @Override
    public boolean onTrackballEvent(final MotionEvent event) {
        if (Logger.dialogDebug) {
            Log.w("AirAttack", "onTrackBallEvent: " + RandomUtil.join(event.getAction(), event.getX(), event.getY(), event.getXPrecision(), event.getYPrecision()));
        }
        return uiController.onTrackBallEvent(event);
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent msg) {
        boolean result;
        // Don't handle events the system has to handle (home/call/volume/power/menu/media and so on)
        if (isSystemKey(keyCode)) {
            result = super.onKeyDown(keyCode, msg);
        } else {
            if (Logger.dialogDebug) {
                Log.w("AirAttack", "onKeyDown");
            }
            // Key down and key up both go to onKeyEvent; the controller tells them apart by the
            // action carried in the KeyEvent.
            result = uiController.onKeyEvent(msg);
        }

        return result;
    }

    @Override
    public boolean onKeyUp(final int keyCode, final KeyEvent msg) {
        boolean result;
        // Don't handle events the system has to handle (home/call/volume/power/menu/media and so on)
        if (isSystemKey(keyCode)) {
            result = super.onKeyUp(keyCode, msg);
        } else {
            if (Logger.dialogDebug) {
                Log.w("AirAttack", "onKeyUp");
            }
            result = uiController.onKeyEvent(msg);
        }

        return result;
    }

    /**
     * Returns true for the 15 home, call, volume, power, menu, notification, media and mute key
     * codes, so those reach the default View handling instead of the game.
     */
    private static boolean isSystemKey(final int keyCode) {
        boolean result;
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
            case KeyEvent.KEYCODE_CALL:
            case KeyEvent.KEYCODE_ENDCALL:
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_POWER:
            case KeyEvent.KEYCODE_MENU:
            case KeyEvent.KEYCODE_NOTIFICATION:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_MEDIA_STOP:
            case KeyEvent.KEYCODE_MEDIA_NEXT:
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
            case KeyEvent.KEYCODE_MEDIA_REWIND:
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
            case KeyEvent.KEYCODE_MUTE:
                result = true;
                break;
            default:
                result = false;
        }

        return result;
    }

    @Override
    public void onInputDeviceAdded(final int deviceId) {
        uiController.onControllerConnected(deviceId);
    }

    @Override
    public void onInputDeviceRemoved(final int deviceId) {
        uiController.onControllerDisconnected(deviceId);
    }

    /**
     * Device changes are ignored; only additions and removals are forwarded to the controller.
     */
    @Override
    public void onInputDeviceChanged(final int deviceId) {
    }

    @Override
    public boolean onGenericMotionEvent(final MotionEvent event) {
        if (Logger.dialogDebug) {
            Log.w("AirAttack", "onGenericMotionEvent");
        }
        return uiController.onJoyPadEvent(event);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (Logger.dialogDebug) {
            Log.w("AirAttack", "onTouchEvent, x:" + event.getX() + ", y:" + event.getY());
        }

        uiController.onTouchEvent(event);

        // Sleeping the calling thread 50 ms after each move event spaces those events at least 50
        // ms apart, so at most about 20 are handled per second; down and up events are not
        // delayed.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            try {
                Thread.sleep(50); // throttle move events
            } catch (InterruptedException ignored) {
            }
        }

        // Returning true for every action claims the whole gesture, so the view keeps receiving
        // the move and up events that follow a down.
        return true;
    }

    @Override
    public void onWindowFocusChanged(final boolean hasWindowFocus) {
        if (Logger.dialogDebug) {
            Log.w("AirAttack", "onWindowFocusChanged: " + hasWindowFocus);
        }
        if (!hasWindowFocus) {
            uiController.onFocusLost();
        } else {
            uiController.onFocusGained();
        }
    }

    @Override
    public void surfaceChanged(final SurfaceHolder holder, final int format, final int width, final int height) {
        if (Logger.dialogDebug) {
            Log.w("AirAttack", "AirAttackView.surfaceChanged: " + RandomUtil.join(format, width, height));
        }

        // Zero or negative sizes, and API levels below 11, leave the stored size unchanged.
        if (width <= 0 || height <= 0) {
            return;
        }
        if (SdkVersion.SDK_VERSION < 11) {
            return;
        }

        boolean switched = false;

        // portrait dimensions are swapped to landscape
        int newW;
        int newH;
        // Example: a 1080x1920 report becomes newW 1920, newH 1080 with switched set to true.
        if (width < height) {
            newW = height;
            newH = width;
            switched = true;
        } else {
            newW = width;
            newH = height;
        }

        if (newW == DisplayMetricsManager.getSurfaceWidth()
                && newH == DisplayMetricsManager.getSurfaceHeight()) {
            // no size change at all
            return;
        }

        // A swapped portrait report returns here, so only reports with width >= height reach
        // setSurfaceSize; for example, 1920x1080 against a stored 1280x720 is stored and handed
        // on.
        if (switched) {
            return;
        }

        DisplayMetricsManager.setSurfaceSize(newW, newH);

        // hand the new size to the ui controller
        if (uiController != null) {
            // The controller receives the size as pending; when it takes effect is up to the
            // controller.
            uiController.setPendingSize(newW, newH);
        }

    }

    @Override
    public void surfaceCreated(final SurfaceHolder holder) {
        if (Logger.dialogDebug) {
            Log.w("AirAttack", "surfaceCreated: " + holder);
        }

        // A controller whose thread has already ended is replaced by one sized from
        // DisplayMetricsManager and given the current adHelper.
        if (uiController.getState() == Thread.State.TERMINATED) {
            final int w = DisplayMetricsManager.getSurfaceWidth();
            final int h = DisplayMetricsManager.getSurfaceHeight();

            // the old controller thread has ended, so a new one is needed
            uiController = new GameUiController(holder, activity, adHelper, w, h);
        }
        // Only a NEW thread can be started; a controller still running from an earlier surface is
        // reused as it is.
        if (uiController.getState() == Thread.State.NEW) {
            uiController.start();
        }

        // Runs on every surface creation, including when a running controller is reused.
        uiController.markSurfaceHolderReady();
    }

    @Override
    public void surfaceDestroyed(final SurfaceHolder holder) {
        if (Logger.dialogDebug) {
            Log.w("AirAttack", "surfaceDestroyed: " + holder);
        }

        // Only flags the controller; the thread is neither stopped nor joined here, which is why
        // surfaceCreated checks its state.
        uiController.markSurfaceHolderDestroyed();

        if (Logger.dialogDebug) {
            Log.w("AirAttack", "surfaceDestroyed: " + holder + ", game paused and waiting");
        }
    }

    public void setAdView(final AdController adView) {
        // The new handler reaches the running controller through setTracker, and any later
        // replacement controller through the adHelper field.
        adHelper = new AdHandler(adView);
        uiController.setTracker(adHelper);
    }
}
