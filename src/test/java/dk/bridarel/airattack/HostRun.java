package dk.bridarel.airattack;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.InputEvent;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;

import dk.lantevik.resources.SettingsHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part of the start command (not the game's code): runs the program in Robolectric as
 * Android would on a landscape phone. It launches the manifest's launcher activity, starts and
 * finishes the activities the program asks for, hands the game's SurfaceView a surface
 * ({@link HostSurface}), starts the server stand-in, then runs the steps of -Drun (separated by
 * spaces) and writes the screen to a PNG in -Dout (default target/screens) after each:
 * <ul>
 * <li>{@code 2.5} advances the clock by that many seconds;</li>
 * <li>{@code tap:X,Y[,MS]} touches the screen pixel X,Y for MS milliseconds (100);</li>
 * <li>{@code swipe:X1,Y1,X2,Y2[,MS]} drags from one point to the other in MS milliseconds (300);</li>
 * <li>{@code key:NAME[,MS]} presses KEYCODE_NAME (BACK, MENU, DPAD_LEFT, BUTTON_A, ...);</li>
 * <li>{@code tilt:X,Y,Z} reports that acceleration from the accelerometer;</li>
 * <li>{@code restart} closes the program and opens it again, its data kept.</li>
 * </ul>
 * A dialog, and a popup or panel window (the options menu) over it, is drawn over the screen and takes the input.
 * -Dlauncher=LEANBACK_LAUNCHER starts the TV launcher instead; -Dserved=DIR is the directory the
 * server stand-in serves (default stubs/server). The normal test run skips this class
 * (surefire's default pattern does not match its name); run it with -Dtest=HostRun.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {HostSurface.class, HostActivity.class}, qualifiers = "w800dp-h480dp-land-mdpi")
public class HostRun {
    // One step of simulated time in milliseconds. advance rounds up to whole ticks, so 30 ms runs
    // 2 ticks (40 ms).
    private static final int TICK = 20;

    private final List<Task> stack = new ArrayList<Task>();
    private boolean focused;
    private View focusedWindow;
    // Volatile because the uncaught-exception handler sets it on whatever thread failed, and the
    // test thread reads it.
    private volatile Throwable crash;
    private Bitmap frame;
    private Intent launch;
    private int services;
    private int ticks;
    private File out;

    static final class Task {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Task(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    @Test
    public void run() throws Exception {
        out = new File(System.getProperty("out", "target/screens"));
        out.mkdirs();
        try {
            server.GameServer.startLocal(new File(System.getProperty("served", "stubs/server")));
        } catch (Exception e) {
            System.out.println("server stand-in not started: " + e);
        }
        start();
        shot(0, "start");

        String[] steps = System.getProperty("run", "").trim().split("\\s+");
        // Once the program has finished, with no activity left, the remaining steps are skipped.
        for (int i = 0; i < steps.length && !stack.isEmpty(); i++) {
            // Splitting an empty -Drun gives one empty string, which is skipped here.
            if (!steps[i].isEmpty()) {
                step(steps[i]);
                shot(i + 1, steps[i]);
            }
        }
        stop();
    }

    /** Ends the activities still open, as Android does when the program is closed. */
    void stop() {
        while (!stack.isEmpty()) {
            // Activities close from the top down. Each is paused and loses its surface before it
            // is stopped and destroyed.
            Task task = stack.remove(stack.size() - 1);
            task.controller.pause();
            HostSurface.sync(task.controller.get().getWindow().getDecorView(), false);
            task.controller.stop().destroy();
        }
    }

    /** Starts the launcher activity as a phone with a touch screen and an accelerometer would. */
    void start() throws Exception {
        // a start is a new process: a settings store left by an earlier application in this JVM is not kept
        if (SettingsHolder.settings != null && ReflectionHelpers.getField(SettingsHolder.settings, "prefs")
                != PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())) {
            SettingsHolder.settings = null;
        }
        // Android always has a last uncaught-exception handler, which ends the program
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash = e);
        // the device's media decoder plays any sound as 30 s long
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 0));
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN, true);
        // an installed package is signed: this host signs it with a made-up certificate
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature(app.getPackageName().getBytes())};
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));

        launch = new Intent(Intent.ACTION_MAIN)
                .addCategory("android.intent.category." + System.getProperty("launcher", "LAUNCHER"))
                .setPackage(app.getPackageName());
        // The first matching activity is launched. If no activity has the category, get(0) throws
        // and the run ends.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        launch.setClassName(app, info.activityInfo.name);
        // -1 means no caller waits for a result, so close delivers none.
        open(launch, -1);
        // This second lets the first frames run and lets manage pick up activities or services
        // started while starting.
        advance(1000);
    }

    void step(String step) throws Exception {
        // "swipe:10,20,300,20" splits into swipe, 10, 20, 300, 20. Missing trailing fields take
        // num's defaults.
        String[] a = step.split("[:,]");
        if (a[0].equals("tap")) {
            // A tap is a touch whose start and end are the same point, so touch sends no MOVE
            // events.
            touch(num(a, 1, 0), num(a, 2, 0), num(a, 1, 0), num(a, 2, 0), num(a, 3, 100));
        } else if (a[0].equals("swipe")) {
            touch(num(a, 1, 0), num(a, 2, 0), num(a, 3, 0), num(a, 4, 0), num(a, 5, 300));
        } else if (a[0].equals("key")) {
            int code = KeyEvent.keyCodeFromString("KEYCODE_" + a[1]);
            long down = SystemClock.uptimeMillis();
            // Both events share the down time, so they form one press held for MS milliseconds.
            key(new KeyEvent(down, down, KeyEvent.ACTION_DOWN, code, 0));
            advance((long) num(a, 2, 100));
            key(new KeyEvent(down, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, code, 0));
            advance(300);
        } else if (a[0].equals("restart")) {
            // the user leaves and opens the program again; its process and data stay
            stop();
            open(launch, -1);
            advance(1000);
        } else if (a[0].equals("tilt")) {
            SensorManager sm = (SensorManager) top().getSystemService(Context.SENSOR_SERVICE);
            Sensor s = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(s,
                    new float[] {num(a, 1, 0), num(a, 2, 0), num(a, 3, 0)}).build());
            advance(300);
        } else {
            // Any other word is read as seconds: "2.5" advances 2500 ms. A word that is not a
            // number throws NumberFormatException.
            advance((long) (Double.parseDouble(step) * 1000));
        }
    }

    private static float num(String[] a, int i, float dflt) {
        // A present but non-numeric field throws rather than taking the default.
        return a.length > i ? Float.parseFloat(a[i]) : dflt;
    }

    /** Runs the main looper and the game thread for ms milliseconds, doing the host's part between ticks. */
    void advance(long ms) throws InterruptedException {
        for (long t = 0; t < ms && !stack.isEmpty(); t += TICK) {
            // idleFor moves the main looper's simulated clock. The sleep gives other threads the
            // same span of real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TICK));
            Thread.sleep(TICK);
            // Checking after every tick makes the step that crashed the one that fails, with the
            // crash as the cause.
            if (crash != null) {
                throw new IllegalStateException("the program crashed", crash);
            }
            manage();
        }
    }

    Activity top() {
        return stack.get(stack.size() - 1).controller.get();
    }

    private static Dialog dialog() {
        Dialog top = null;
        // Dismissed dialogs stay in this list, so only showing ones count. The last one showing is
        // taken as the top.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                top = d;
            }
        }
        return top;
    }

    /** The top popup or panel window (such as the options menu), if one is shown. */
    private static View popup() {
        View top = null;
        for (View v : WindowManagerGlobal.getInstance().getWindowViews()) {
            int type = ((WindowManager.LayoutParams) v.getLayoutParams()).type;
            // Only sub-window types count here. Activity and dialog windows fall outside this
            // range. The last one shown is the top.
            if (type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && type <= WindowManager.LayoutParams.LAST_SUB_WINDOW && v.isShown()) {
                top = v;
            }
        }
        return top;
    }

    /** The window over the activity's that takes input: a popup or panel, else a dialog. */
    private static View window() {
        Dialog d = dialog();
        View p = popup();
        // A popup wins because it can stand over a dialog.
        return p != null ? p : d != null ? d.getWindow().getDecorView() : null;
    }

    /** Runs the services and starts the activities asked for, finishes those that finished, and keeps surfaces and window focus as Android does. */
    private void manage() {
        Intent service;
        // All services started since the last tick are run before any activity changes.
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            runService(service);
        }
        boolean changed = true;
        // This repeats until a pass changes nothing, because an opened activity may start another
        // one. If an intent cannot be opened, the pass ends, and finishing activities are then
        // checked on the next tick.
        while (changed && !stack.isEmpty()) {
            changed = false;
            ShadowActivity.IntentForResult next = shadowOf(top()).getNextStartedActivityForResult();
            if (next != null) {
                changed = open(next.intent, next.requestCode);
                continue;
            }
            // Only one activity closes per pass, since removal shifts the indices.
            for (int i = stack.size() - 1; i >= 0 && !changed; i--) {
                if (stack.get(i).controller.get().isFinishing()) {
                    close(i);
                    changed = true;
                }
            }
        }
        if (stack.isEmpty()) {
            return;
        }
        View decor = top().getWindow().getDecorView();
        HostSurface.sync(decor, true);
        // the window is drawn again when it changed, as Android's frames do (here every 100 ms at most)
        if (++ticks % 5 == 0 && decor.isDirty() && decor.getWidth() > 0) {
            // The bitmap is reused while the window keeps its size.
            if (frame == null || frame.getWidth() != decor.getWidth() || frame.getHeight() != decor.getHeight()) {
                frame = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            }
            decor.draw(new Canvas(frame));
        }
        View w = window();
        // A window over the activity gets focus once, when it first becomes the input window.
        if (w != null && w != focusedWindow) {
            ShadowViewRootImpl window = Shadow.extract(w.getViewRootImpl());
            window.callWindowFocusChanged(true);
        }
        focusedWindow = w;
        // The activity's window has focus only while no dialog or popup is over it. Its controller
        // is told only on a change.
        boolean focus = w == null;
        if (focus != focused) {
            focused = focus;
            stack.get(stack.size() - 1).controller.windowFocusChanged(focus);
        }
    }

    @SuppressWarnings("unchecked")
    private void runService(Intent intent) {
        try {
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            // Start ids count up from 1 across all services run in this session.
            Robolectric.buildService(cls, intent).create().startCommand(0, ++services);
        } catch (ClassNotFoundException | NullPointerException e) {
            System.out.println("not handled by this host: " + intent);
        }
    }

    @SuppressWarnings("unchecked")
    private boolean open(Intent intent, int requestCode) {
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (Exception e) {
            System.out.println("not handled by this host: " + intent);
            return false;
        }
        if (!stack.isEmpty()) {
            Task below = stack.get(stack.size() - 1);
            // As on Android, the old top loses focus, pauses and gives up its surface before the
            // new activity is created. It stops only after the new one is set up.
            below.controller.windowFocusChanged(false).pause();
            HostSurface.sync(below.controller.get().getWindow().getDecorView(), false);
        }
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).controller.stop();
        }
        stack.add(new Task(c, requestCode));
        // This makes the next manage give the new top window focus.
        focused = false;
        return true;
    }

    private void close(int i) {
        Task task = stack.remove(i);
        Activity activity = task.controller.get();
        // The entry is already removed, so i equals the size only if it was the top.
        boolean wasTop = i == stack.size();
        if (wasTop) {
            task.controller.windowFocusChanged(false).pause();
            HostSurface.sync(activity.getWindow().getDecorView(), false);
            if (!stack.isEmpty()) {
                Task below = stack.get(stack.size() - 1);
                // Android's order is restart, then onActivityResult, then resume.
                below.controller.restart();
                // A negative code means the activity was not started for a result.
                if (task.requestCode >= 0) {
                    shadowOf(below.controller.get()).callOnActivityResult(task.requestCode,
                            shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                }
                below.controller.resume();
                focused = false;
            }
            task.controller.stop();
        }
        task.controller.destroy();
        if (stack.isEmpty()) {
            System.out.println("the program has finished");
        }
    }

    private void touch(float x1, float y1, float x2, float y2, float ms) throws InterruptedException {
        long down = SystemClock.uptimeMillis();
        motion(down, MotionEvent.ACTION_DOWN, x1, y1);
        // There is at least one tick. For 300 ms, n is 15, and each MOVE goes 1/15 of the way
        // further, the last landing on the end point.
        int n = Math.max(1, (int) (ms / TICK));
        for (int k = 1; k <= n; k++) {
            advance(TICK);
            if (x1 != x2 || y1 != y2) {
                motion(down, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * k / n, y1 + (y2 - y1) * k / n);
            }
        }
        motion(down, MotionEvent.ACTION_UP, x2, y2);
        // Afterwards 300 ms pass so the touch's effects are drawn before the shot.
        advance(300);
    }

    private void motion(long down, int action, float x, float y) {
        View w = window();
        MotionEvent ev = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        ev.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        if (w != null) {
            int[] at = offset(w);
            // Screen pixels become coordinates in the window's own frame. With a dialog at
            // 200,140, a tap at 300,200 arrives at 100,60.
            ev.offsetLocation(-at[0], -at[1]);
        }
        deliver(ev);
    }

    /** Hands the event to the top window's input queue, which also enters or leaves touch mode as Android does. */
    private void deliver(InputEvent ev) {
        View w = window();
        // With no window and no activity left, the event is dropped.
        if (w != null || !stack.isEmpty()) {
            View root = w != null ? w : top().getWindow().getDecorView();
            root.getViewRootImpl().dispatchInputEvent(ev);
            // This runs what the input posted to the main looper before the next step.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void key(KeyEvent ev) {
        // Gamepad buttons come from a gamepad source so that controller handling sees them. All
        // other keys come from a keyboard.
        int source = KeyEvent.isGamepadButton(ev.getKeyCode()) ? InputDevice.SOURCE_GAMEPAD : InputDevice.SOURCE_KEYBOARD;
        ev = new KeyEvent(ev.getDownTime(), ev.getEventTime(), ev.getAction(), ev.getKeyCode(), 0, 0,
                KeyCharacterMap.VIRTUAL_KEYBOARD, 0, 0, source);
        deliver(ev);
    }

    /** Where the window stands on the screen, placed by its gravity as Android places it. */
    private int[] offset(View window) {
        View screen = top().getWindow().getDecorView();
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) window.getLayoutParams();
        Rect at = new Rect();
        // With mdpi the screen is 800x480 pixels. A centred 400x200 window is placed at 200,140,
        // moved by lp.x and lp.y.
        Gravity.apply(lp.gravity, window.getWidth(), window.getHeight(), new Rect(0, 0, screen.getWidth(), screen.getHeight()), lp.x, lp.y, at);
        return new int[] {at.left, at.top};
    }

    private void draw(Canvas canvas, View window) {
        int[] at = offset(window);
        canvas.save();
        canvas.translate(at[0], at[1]);
        window.draw(canvas);
        canvas.restore();
    }

    /** Writes what the screen shows: the top activity, the dialog over it, dimmed behind, and a popup or panel over both. */
    private void shot(int n, String step) throws Exception {
        if (stack.isEmpty()) {
            return;
        }
        View screen = top().getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        screen.draw(canvas);
        Dialog d = dialog();
        if (d != null) {
            // This dims behind the dialog with black at alpha 0x99 (60%).
            canvas.drawARGB(0x99, 0, 0, 0);
            draw(canvas, d.getWindow().getDecorView());
        }
        if (popup() != null) {
            draw(canvas, popup());
        }
        // For example, step 1 "tap:10,20" is written as 01-tap_10_20.png. Two digits keep the
        // files in order up to step 99.
        File f = new File(out, String.format("%02d-%s.png", n, step.replaceAll("[^A-Za-z0-9.]+", "_")));
        FileOutputStream o = new FileOutputStream(f);
        bmp.compress(Bitmap.CompressFormat.PNG, 100, o);
        o.close();
        System.out.println("screen after " + step + ": " + f.getPath() + " (" + top().getClass().getSimpleName() + ")");
    }
}
