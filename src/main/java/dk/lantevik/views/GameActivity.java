/*
 * Base activity for the game screens that adds crash reporting, optional fullscreen and
 * resolution-based screen density, and logs each lifecycle step tagged with a per-instance id.
 * onCreate sets up the app-wide helpers, then calls the subclass's initLayout before applying
 * fullscreen. updateDensity rewrites the resource configuration and runs again before layouts or
 * dialogs are inflated, on resume and after activity results. Runnables queued through
 * getPendingRunnables wait until the next onResume, which runs them once the activity is no longer
 * paused.
 */
package dk.lantevik.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;

import com.google.common.collect.Lists;

import crypto.SdkVersion;
import crypto.AppInfo;
import crypto.CrashReporter;
import crypto.ThreadChecks;
import crypto.Logger;
import crypto.MathUtils;
import crypto.AppSignature;
import crypto.BackgroundTask;
import crypto.AppLog;
import crypto.AdResourceIds;

import dk.lantevik.androidapi13.ConfigurationSdk13;
import dk.lantevik.androidapi17.ConfigurationSdk17;
import dk.lantevik.androidapi19.SetFullScreen;
import dk.lantevik.androidapi4.DisplayMetricsSdk4;
import dk.lantevik.androidapi5.ActivitySdk5;
import dk.lantevik.resources.SettingsHolder;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class GameActivity extends Activity {
    /**
     * Counts constructed instances; each one takes the next value as its instanceId, so the first
     * gets 0.
     */
    private static int instanceCount = 0;
    public static String firstVersionCodeKey = "prefKeyFirstVersioncodeOfThisAppSeen";

    /**
     * Holds the default screen transition selection between activities
     */
    private static boolean defaultTransitions = true;

    /**
     * Density buckets to which the resolution based density is snapped.
     */
    public static final float[] densityBuckets = new float[]{
            DisplayMetrics.DENSITY_LOW,     //0.75
            DisplayMetrics.DENSITY_DEFAULT, //1.0
            DisplayMetrics.DENSITY_HIGH,    //1.5
            DisplayMetrics.DENSITY_XHIGH,   //2.0
            DisplayMetrics.DENSITY_XXHIGH}; //3.0

    /**
     * Metrics from the last updateDensity call. Until that call it is null, and getDensity reports
     * this with an exception.
     */
    private DisplayMetrics metrics;

    public final int instanceId = instanceCount++;

    public DensityConfig densityConfig = DensityConfig.DENSITY_BY_RESOLUTION;

    /**
     * Runnables waiting for the next resume. Being a set, it stores the same Runnable only once
     * however often it is added, and the run order is not defined.
     */
    private final Set pendingRunnables = new HashSet();
    public boolean paused = true;
    private boolean stopped = true;

    /**
     * Returns the field itself rather than a copy, so whatever the caller adds runs on the next
     * onResume.
     */
    public static Set getPendingRunnables(GameActivity activity) {
        return activity.pendingRunnables;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // AppInfo must be initialised before its current value is read on the next line.
        AppInfo.init(getApplicationContext());
        if (!AppInfo.current.debugBuild) {
            AppLog.initialize(this);
        }
        CrashReporter.install(this);
        // Records the thread that runs onCreate, the UI thread, for later thread checks.
        ThreadChecks.uiThreadId = Thread.currentThread().getId();
        Logger.logWithSource(this, instanceId, "onCreate");

        super.onCreate(savedInstanceState);

        AppLog.log("Certificate", AppSignature.getSignatureHash(getBaseContext()));

        initLayout();

        applyFullscreen();

        BackgroundTask.setActivity(this);
    }

    private void applyFullscreen() {
        // Reads the fullscreen preference, true when unset. SettingsHolder.getInstance throws
        // IllegalStateException if settings were never assigned, so they must be set up before
        // onCreate.
        if (SettingsHolder.getInstance().getBooleanWithDefault(AdResourceIds.prefKeyFullscreen, true)) {
            SetFullScreen.setFullScreen(getWindow());
        }
    }

    protected abstract void initLayout();

    /**
     * Setup proper density and screen size based on current {@link #densityConfig}.
     */
    public final void updateDensity() {
        Resources resources = getResources();
        DensityConfig desiredMode = densityConfig;

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        // Below API level 11 the raw metrics are stored unchanged and the resource configuration
        // is left alone.
        if (SdkVersion.SDK_VERSION >= 11) {
            switch (desiredMode) {
                case DENSITY_BY_RESOLUTION:
                    // We take the nearest density bucket value based on the actual screen size.
                    int smallestDimension = Math.min(metrics.widthPixels, metrics.heightPixels);
                    // Scales from a 320-pixel smallest side at the default 160 dpi. Example: a
                    // 720x1280 screen gives 720 / 320 * 160 = 360, which snaps to the nearest
                    // bucket, 320, so density becomes 2.0.
                    float desiredDensity = smallestDimension / 320f * DisplayMetrics.DENSITY_DEFAULT;
                    int bucket = (int) MathUtils.nearestValue(desiredDensity, densityBuckets);
                    DisplayMetricsSdk4.setDensityDpi(metrics, bucket);
                    metrics.xdpi = bucket;
                    metrics.ydpi = bucket;
                    metrics.scaledDensity = metrics.density = bucket / (float) DisplayMetrics.DENSITY_DEFAULT;
                    break;
                default:
                    break;
            }
            int densityDpi = DisplayMetricsSdk4.getDensityDpi(metrics);
            Configuration config = resources.getConfiguration();
            ConfigurationSdk17.setDensityDpi(config, densityDpi);
            // Screen size in dp follows from the possibly changed density; the 720x1280 example
            // yields 360 by 640 dp.
            ConfigurationSdk13.setScreenWidthDp(config, (int) (metrics.widthPixels / metrics.density));
            ConfigurationSdk13.setScreenHeightDp(config, (int) (metrics.heightPixels / metrics.density));

            // Pushes the new density and size into the shared Resources so layouts and dialogs
            // inflated afterwards use them.
            resources.updateConfiguration(config, metrics);
        }
        this.metrics = metrics;
    }

    /**
     * Density of the display metrics computed by {@link #updateDensity()}.
     */
    public final float getDensity() {
        if (metrics == null) {
            throw new IllegalStateException("not initialized yet");
        }
        return metrics.density;
    }

    @Override
    public LayoutInflater getLayoutInflater() {
        // Density is recomputed before every inflater request so inflated views see the current
        // screen values.
        updateDensity();
        return super.getLayoutInflater();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Logger.logWithSource(this, instanceId, "onCreateDialog");
        updateDensity();
        return super.onCreateDialog(id);
    }

    @Override
    public void onPrepareDialog(int id, Dialog dialog) {
        Logger.logWithSource(this, instanceId, "onPrepareDialog");
        updateDensity();
        super.onPrepareDialog(id, dialog);
    }

    @Override
    public void onResume() {
        Logger.logWithSource(this, instanceId, "onResume");

        super.onResume();
        updateDensity();

        // Cleared before the pending runnables run, so code they call sees the activity as
        // resumed.
        paused = false;
        if (pendingRunnables.size() > 0) {
            // Copied and cleared first, so a runnable that queues more work during the run leaves
            // that work for the next resume and does not disturb the iteration.
            List copy = Lists.newArrayList(pendingRunnables);
            pendingRunnables.clear();
            Iterator iterator = copy.iterator();
            for (; iterator.hasNext(); ((Runnable) iterator.next()).run()) {
            }
        }

        // Fullscreen is applied again on each resume and, in onWindowFocusChanged, each time focus
        // returns.
        applyFullscreen();
    }

    @Override
    public void onPause() {
        Logger.logWithSource(this, instanceId, "onPause");
        super.onPause();
        paused = true;
    }

    @Override
    public void onStart() {
        Logger.logWithSource(this, instanceId, "onStart");
        super.onStart();
        stopped = false;
    }

    @Override
    public void onStop() {
        Logger.logWithSource(this, instanceId, "onStop");
        super.onStop();
        stopped = true;
    }

    @Override
    public void onDestroy() {
        Logger.logWithSource(this, instanceId, "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Logger.logWithSource(this, instanceId, "onActivityResult");
        super.onActivityResult(requestCode, resultCode, intent);
        updateDensity();
    }

    @Override
    public void finish() {
        Logger.logWithSource(this, instanceId, "finish");
        super.finish();
        // When defaultTransitions is false, zero enter and exit animations are requested so the
        // switch happens without animation; startActivityForResult does the same.
        if (!defaultTransitions) {
            ActivitySdk5.overridePendingTransition(this, 0, 0);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        Logger.logWithSource(this, instanceId, "startActivityForResult");
        super.startActivityForResult(intent, requestCode);
        if (!defaultTransitions) {
            ActivitySdk5.overridePendingTransition(this, 0, 0);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Logger.logWithSource(this, instanceId, "onSaveInstanceState");

        if (SdkVersion.SDK_VERSION >= 11 && SdkVersion.SDK_VERSION < 17) {
            // Marker entry only stored on API levels 11 to 16
            outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        Logger.logWithSource(this, instanceId, "onWindowFocusChanged");
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            applyFullscreen();
        }
    }

    /**
     * True from construction until the first onResume, and again after each onPause.
     */
    public final boolean isPaused() {
        return paused;
    }
}
