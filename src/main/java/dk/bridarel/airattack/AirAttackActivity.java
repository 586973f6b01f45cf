/*
 * Hosts the game screen and ties its startup, pause menu, dialogs, options menu and ads to a
 * GameUiController. onCreate sets up display metrics, the layout, the pause-menu buttons, location
 * lookup, the shared OnlineProperties and a games-played counter migration, then hands an
 * AirAttackInitTask to the loading image. Other classes use the static helpers to set the view and
 * controller, mark the game started and run initAds, which records the app version, refreshes
 * online properties and builds the AdManager. Until gameStarted is set, most lifecycle, key, menu
 * and dialog handlers leave uiController alone, since it may still be null. Stored settings get
 * their defaults in initLayout and are applied to sound, controls and particles by applySettings.
 */
package dk.bridarel.airattack;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.location.Geocoder;
import android.location.LocationManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;

import crypto.SdkVersion;
import crypto.AdLock;
import crypto.AdViewFactory;
import crypto.InterstitialAdProvider;
import crypto.AdManager;
import crypto.AdSetChangeListener;
import crypto.AdConfig;
import crypto.StartupWaitTask;
import crypto.AirAttackInitTask;
import crypto.LoadingFinishRunnable;
import crypto.ActivityAdCallback;
import crypto.RestartClickListener;
import crypto.DismissDialogListener;
import crypto.ScoreDialogRunnable;
import crypto.MessagePrefs;
import crypto.ParticleSystem;
import crypto.DisplayMetricsManager;
import crypto.SoundManager;
import crypto.AssetManager;
import crypto.TiltController;
import crypto.IgnoreClickListener;
import crypto.ExitConfirmListener;
import crypto.FinishActivityListener;
import crypto.HelpOverlay;
import crypto.MessageOfTheDayDialog;
import crypto.DismissOnClickListener;
import crypto.MarketLinkListener;
import crypto.NoOpClickListener;
import crypto.ActivityActionClickListener;
import crypto.TouchController;
import crypto.DensityDefaults;
import crypto.StringUtil;
import crypto.KeyDerivation;
import crypto.HighscoreEntry;
import crypto.EventLogger;
import crypto.EventData;
import crypto.LocationHelper;
import crypto.AppInfo;
import crypto.DisplayMetricsManager2;
import crypto.OnlineProperties;
import crypto.OnlinePropertiesTask;
import crypto.CodecUtils;
import crypto.Signer;
import crypto.PreferenceStore;
import crypto.Analytics;
import crypto.CrashHandler;
import crypto.RuntimeFlags;
import crypto.DeviceUtils;
import crypto.ThreadChecks;
import crypto.UrlOpener;
import crypto.Logger;
import crypto.IntSetting;
import crypto.DrawnCheckable;
import crypto.AdResourceIds;
import com.google.android.gms.common.GooglePlayServicesUtil;

import dk.lantevik.highscore.HighscorePreferenceManager;
import dk.lantevik.resources.SettingsHolder;
import dk.lantevik.views.GameEventActivity;
import dk.bridarel.airattack.game.Game;
import dk.bridarel.airattack.ui.GameUiController;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * Acts as the click listener for the resume and menu buttons of the pause view, which onCreate
 * wires to this activity.
 */
public class AirAttackActivity extends GameEventActivity implements View.OnClickListener
{
    /**
     * Set only through setUiController; it may be null before that, so handlers check gameStarted
     * before using it.
     */
    private GameUiController uiController;
    private AirAttackView view;
    /**
     * True while pauseMenuView is visible; onKeyDown reads it to decide whether a back or menu
     * press shows the pause menu or hides it.
     */
    private boolean pauseMenuShown;
    private View pauseMenuView;

    public HelpOverlay helpOverlay;
    public boolean hasTouchscreen;
    public boolean showAds;
    private Typeface typeface;
    public static AirAttackActivity instance;

    /**
     * runOnUiThread runs the runnable at once on the UI thread, or posts it there from any other
     * thread.
     */
    public final void showScoreDialog(int score)
    {
        runOnUiThread(new ScoreDialogRunnable(this, score));
    }

    /**
     * Set only by markGameStarted; it gates the handlers below that touch uiController,
     * helpOverlay or the pause menu.
     */
    private boolean gameStarted = false;

    /**
     * These static accessors let other classes read and write the private view and controller
     * fields; each setter returns the value it stored.
     */
    public static AirAttackView getGameView(AirAttackActivity activity)
    {
        return activity.view;
    }

    public static AirAttackView setGameView(AirAttackActivity activity, AirAttackView gameView)
    {
        activity.view = gameView;
        return gameView;
    }

    public static GameUiController setUiController(AirAttackActivity activity, GameUiController controller)
    {
        activity.uiController = controller;
        return controller;
    }

    public static GameUiController getUiController(AirAttackActivity activity)
    {
        return activity.uiController;
    }

    public static void reloadSettings(AirAttackActivity activity)
    {
        activity.applySettings();
    }

    /**
     * Always returns true.
     */
    public static boolean markGameStarted(AirAttackActivity activity)
    {
        activity.gameStarted = true;
        return true;
    }

    /**
     * Works like hidePauseMenu but calls leaveGame instead of resumeGame; it needs pauseMenuView
     * from onCreate and a uiController already set.
     */
    public static void hidePauseMenuAndLeave(AirAttackActivity activity)
    {
        activity.pauseMenuShown = false;
        activity.pauseMenuView.setVisibility(View.GONE);
        activity.uiController.leaveGame();
    }

    public static void initAds(AirAttackActivity activity)
    {
        int versionCode = AppInfo.current.absVersionCode;
        PreferenceStore prefs = SettingsHolder.getInstance();
        EventLogger.standardLogger.init(activity, "AA");
        
        // Runs only while the first-version key is unset. The previous version stored by an
        // earlier launch is copied into it; on a fresh install the default is the current version.
        // Example: previous 70 and current 80 store 70.
        if(!SettingsHolder.getInstance().hasKey(firstVersionCodeKey))
        {
            int previousVersion = SettingsHolder.getInstance().getInt("PREF_KEY_PREVIOUS_VERSION", versionCode);
            SettingsHolder.getInstance().putInt(firstVersionCodeKey, previousVersion);
            EventLogger.standardLogger.logEventWithFrequency(
                    EventLogger.getAppName().toUpperCase(Locale.US) + "", 5);
        }
   
        // Written after the check above, so the next launch sees this version as the previous one.
        prefs.putInt("PREF_KEY_PREVIOUS_VERSION",versionCode);
        
        OnlineProperties props = OnlineProperties.current;
        ThreadChecks.assertUiThread();

        long timePassed = SystemClock.uptimeMillis() - props.loadedAt;
        // reload unless a load was already started during the last day
        boolean doRefresh = !(props.dirty && timePassed <= 86400000L);
        // 86400000 ms is 24 hours of uptime. Example: if dirty and 3600000 ms have passed,
        // doRefresh is false and the fetch runs only when Logger forces it.
        if (doRefresh || Logger.forceOnlinePropertiesReload)
        {
            // Any earlier fetch is cancelled before it is replaced. loadedAt and dirty are set
            // after starting the fetch, so calls within the next day skip it.
            props.cancelTask(false);
            props.fetchTask = new OnlinePropertiesTask(props);
            props.fetchTask.execute(props.activity, new String[] { "https://games.example/" + props.propertiesFile });
            props.loadedAt = SystemClock.uptimeMillis();
            props.dirty = true;
        }

        // The same flag decides showAds, the AdManager setting and whether the banner is attached
        // and shown below.
        boolean featureEnabled = Game.featureEnabled;
        activity.showAds = featureEnabled;

        activity.findViewById(R.id.mainContainer).setVisibility(View.VISIBLE);

        AdConfig cfg = new AdConfig(activity.getString(R.string.packagename_fullversion),
                new AdViewFactory(activity, false), new AdViewFactory(activity, true), false);

        cfg.addDefaultParams();
        // The banner goes at the top of its RelativeLayout parent, centred horizontally.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        cfg.layoutParams.add(params);

        InterstitialAdProvider mediator = new InterstitialAdProvider(activity);

        // The status code returned by Google Play services is logged as an event.
        int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity.getApplicationContext());
        EventLogger.standardLogger.logEventData(new EventData(EventLogger.getAppName() + "AdGplayStatus", status), 10);
        
        // The static AdManager.instance is created, loaded and given its online-properties
        // listener while the shared AdLock is held.
        synchronized (AdLock.getLock())
        {
            AdManager instance = new AdManager(activity, featureEnabled, false,
                    R.id.adstub, cfg, mediator);
            AdManager.instance = instance;
            
            AdManager.instance.loadAds();
            // Property updates from the current OnlineProperties reach this AdManager through this
            // listener. onCreate clears that listener list, so a recreated activity registers
            // again here.
            OnlineProperties.current.addListener(new AdSetChangeListener(instance));
        }
        
        // Only with the feature on does the large banner report back to this activity and the
        // banner get attached to the game view and shown.
        if (featureEnabled)
        {
            AdManager.instance.getLargeBanner().setCallback(new ActivityAdCallback(activity));
            activity.view.setAdView(AdManager.instance.banner);
            AdManager.instance.banner.show("");
        }

        new StartupWaitTask(activity, 0, 8000, new LoadingFinishRunnable(activity)).start();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Density settings are applied first, and display metrics are read before the layout is
        // inflated.
        densityConfig = DensityDefaults.densityConfig;
        this.updateDensity();

        RuntimeFlags.enabled = false;

        DisplayMetricsManager.updateFromDisplay(getWindowManager().getDefaultDisplay());
        DisplayMetricsManager2.init(getWindowManager().getDefaultDisplay());
        this.hasTouchscreen = getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN);

        setContentView(R.layout.main);
        
        pauseMenuView = this.findViewById(R.id.ingamePausedView);
        pauseMenuView.findViewById(R.id.resumeButton).setOnClickListener(this);
        pauseMenuView.findViewById(R.id.menuButton).setOnClickListener(this);

        // Volume keys control the music stream while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        LocationManager locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
        Geocoder geocoder = new Geocoder(this, Locale.ENGLISH);
        // The activity cannot start without the location service; it throws here instead.
        if(locationManager == null)
        {
            throw new IllegalArgumentException("Location service not found");
        }

        // The helper is created once per process and kept in a static, so later instances of the
        // activity reuse the first one.
        if(LocationHelper.instance == null)
        {
            LocationHelper.instance = new LocationHelper(locationManager, geocoder, this);
        }
        
        int versionCode = AppInfo.current.absVersionCode;
        PreferenceStore prefs = SettingsHolder.getInstance();
        int prevVersion = prefs.getInt("PREF_KEY_PREVIOUS_VERSION", 0);

        // Copies the legacy games-played count into the newer counter when upgrading from below
        // version 75. Example: previous 70, current 80 and 12 games stores 12. A fresh install has
        // previous 0 but 0 games, so it is skipped.
        if (prefs.getIntValue("numberOfGamesPlayed")>0 && prevVersion < versionCode && prevVersion < 75)
        {
            prefs.setCounter("prefKeyNumberOfGamesPlayed", new IntSetting(prefs.getIntValue("numberOfGamesPlayed")));
        }

        // Concatenating with an empty string yields a String, and "null" if the value is null.
        String language = AssetManager.getInstance().language + "";
        boolean disabled = !Game.featureEnabled;
        ThreadChecks.assertUiThread();
        // The properties object is created once and reused. Its listeners are cleared on each
        // onCreate, so any listener from an earlier instance of the activity is dropped.
        if (OnlineProperties.current == null)
        {
            OnlineProperties.current = new OnlineProperties(this, language, "onlineProperties",
                    R.string.onlinePropertyCache, disabled);
        }
        OnlineProperties.current.clearListeners();

        // Sets the window to 32-bit RGBA.
        getWindow().setFormat(PixelFormat.RGBA_8888);
        ((DrawnCheckable)findViewById(R.id.loadingImage)).setPendingRunnable(new AirAttackInitTask(this, this));
    }

    /**
     * Does nothing if ads are not ready, if an interstitial is already pending, or if
     * canShowInterstitial refuses. Only then does it ask the interstitial handler to check
     * readiness.
     */
    public final void showInterstitialIfReady()
    {
        AdManager adManager = AdManager.instance;

        if(!AdManager.isAdsReady() || adManager.interstitialHandler.hasPendingAd() )
            return;

        if(!canShowInterstitial())
            return;
        
        adManager.interstitialHandler.checkReady();
    }

    public final void resumeFromAd()
    {
        // Skipped before start, since uiController may not be set yet.
        if (gameStarted)
            uiController.resumeFromActivity();
    }

    /**
     * Must run on the UI thread. It is true only when ads are ready, the controller reports no
     * running game, startup has finished and the activity is not paused.
     */
    public final boolean canShowInterstitial() {
        ThreadChecks.assertUiThread();
        return AdManager.isAdsReady() && !uiController.isGameStarted() && gameStarted && !paused;
    }

    /**
     * Runs its body only while SettingsHolder is not initialized. KeyDerivation.key and
     * Signer.secret are each derived only when still null. Then the three preference stores,
     * message prefs, assets, the highscore date format and the highscore manager are set up.
     */
    public static void initSettings(Context ctx)
    {
        byte[] signerDigest = null;
        if (!SettingsHolder.isInitialized())
        {
            AppInfo.init(ctx);
            if (KeyDerivation.key == null)
            {
                byte[] bytes;
                try
                {
                    bytes = "".getBytes("UTF-8");
                }
                catch (UnsupportedEncodingException ex)
                {
                    if (Logger.loggingEnabled)
                        Logger.error("GameStudio", "UTF-8 encoding not supported on this platform", ex);
                    throw new IllegalStateException("&error=UTF8_Not_Available");
                }
                byte[] digest;
                try
                {
                    MessageDigest md = MessageDigest.getInstance("MD5");
                    md.reset();
                    md.update(bytes);
                    digest = md.digest();
                }
                catch (NoSuchAlgorithmException ex)
                {
                    ex.printStackTrace();
                    digest = null;
                }
                String hex = StringUtil.toHex(digest);
                // An MD5 digest has 16 bytes, so its hex form must have 32 characters; any other
                // length throws.
                if (hex.length() != 32)
                    throw new RuntimeException("computation!!" + hex.length());
                KeyDerivation.key = StringUtil.xorStrings(hex, "");
            }
            if (Signer.secret == null)
            {
                byte[] bytes;
                try
                {
                    bytes = "".getBytes("UTF-8");
                }
                catch (UnsupportedEncodingException ex)
                {
                    if (Logger.loggingEnabled)
                        Logger.error("GameStudio", "UTF-8 encoding not supported on this platform", ex);
                    throw new IllegalStateException("&error=UTF8_Not_Available");
                }
                try
                {
                    MessageDigest md = MessageDigest.getInstance("MD5");
                    md.reset();
                    md.update(bytes);
                    signerDigest = md.digest();
                }
                catch (NoSuchAlgorithmException ex)
                {
                    ex.printStackTrace();
                }
                String hex = CodecUtils.toHex(signerDigest);
                if (hex.length() != 32)
                    throw new RuntimeException("computation!!" + hex.length());
                Signer.secret = CodecUtils.xorStrings(hex, "");
            }
            // Because enabled is set just before it, the check below depends only on whether the
            // holder is initialized.
            SettingsHolder.enabled = true;
            if (!SettingsHolder.isInitialized() || !SettingsHolder.enabled)
            {
                String packageName = ctx.getPackageName();
                SettingsHolder.settings = new PreferenceStore(ctx.getApplicationContext(),
                        PreferenceManager.getDefaultSharedPreferences(ctx), true);
                // Extra stores are named from the package name. For package p they are
                // p_nonBackupablePrefs and p_backup.
                SettingsHolder.secondarySettings = SettingsHolder.createSettings(ctx,
                        packageName + "_nonBackupablePrefs");
                SettingsHolder.tertiarySettings = SettingsHolder.createSettings(ctx, packageName + "_backup");
            }
            MessagePrefs.prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
            AssetManager.init(ctx);
            // Highscore dates use the date format from system settings.
            HighscoreEntry.setDateFormat(Settings.System.getString(
                    ctx.getContentResolver(), Settings.System.DATE_FORMAT));
            HighscorePreferenceManager.init(ctx);
        }
    }

    @Override
    protected final void initLayout()
    {
        // Settings must exist before the defaults below are written.
        initSettings(getApplicationContext());

        PreferenceStore settings = SettingsHolder.getInstance();
        // Defaults are written only when a key is absent, so user choices survive. Numbers are
        // stored as strings because applySettings parses them with Integer.parseInt and
        // Float.parseFloat.
        settings.putStringIfAbsent(R.string.prefKeyControls, "gestures");
        settings.initSoundFlag();

        settings.putStringIfAbsent(R.string.prefKeyAccelerometerSensitivity, "5");
        settings.putStringIfAbsent(R.string.prefKeyParticles, "2");
        settings.putStringIfAbsent(R.string.prefKeyWalkShootCutoff, "300");
    }

    private void hidePauseMenu()
    {
        pauseMenuShown = false;
        pauseMenuView.setVisibility(View.GONE);
        uiController.resumeGame();
    }

    // reacts to menu key press!
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back and menu both toggle the pause menu, but only after start while the controller is
        // in its playing state. They are consumed then; every other key goes to the superclass.
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU)
        {
            if (this.gameStarted && uiController.isPlayingState())
            {
                if (pauseMenuShown)
                {
                    hidePauseMenu();
                }
                else
                {
                    SoundManager.getInstance().playMouseClick();
                    // The menu is shown before the game pauses, and a click sound plays first.
                    showPauseMenu();
                    uiController.pauseGame();
                }
                result = true;
            }
        }

        if (!result)
            result = super.onKeyDown(keyCode, event);
        return result;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Analytics errors are reported to CrashHandler instead of being thrown. Dimension 1 holds
        // the SDK version and dimension 2 the app version code.
        if (Analytics.isAnalyticsEnabled())
        {
            try
            {
                EasyTracker.getInstance().activityStart(this);
                EasyTracker.getTracker().setCustomDimension(1, ""
                        + SdkVersion.SDK_VERSION);
                EasyTracker.getTracker().setCustomDimension(2, ""+AppInfo.current.versionCode);
            }
            catch(Exception ex)
            {
                CrashHandler.reportException(ex);
            }
        }
    }

    /**
     * Called to stop the activity.
     */
    @Override
    public void onStop()
    {
        super.onStop();
        // Mirrors onStart: the tracker is stopped only when analytics is on, and failures are
        // reported.
        if (Analytics.isAnalyticsEnabled())
        {
            try
            {
                EasyTracker.getInstance().activityStop(this);
            }
            catch(Exception ex)
            {
                CrashHandler.reportException(ex);
            }
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // The game pauses on every pause after start. The pause menu is shown only if the
        // controller is still in its playing state.
        if (this.gameStarted)
        {
            uiController.pauseGame();
            if(uiController.isPlayingState())
                showPauseMenu();
        }
    }

    private void showPauseMenu()
    {
        pauseMenuView.setVisibility(View.VISIBLE);
        // Sets the flag that onKeyDown reads, so the next back or menu press hides the menu again.
        pauseMenuView.requestFocus();
        pauseMenuShown = true;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The pause menu stays visible; the player closes it with the resume button or a key.
        if (this.gameStarted)
        {
            uiController.resumeFromActivity();
        }
    }
            
    @Override
    public void onClick(View v)
    {
        // Before start, clicks are ignored. The menu button opens confirmation dialog 5 and the
        // resume button hides the pause menu.
        if (this.gameStarted)
        {
            switch (v.getId())
            {
                case R.id.menuButton:
                    showDialog(5);
                    break;
                case R.id.resumeButton:
                    hidePauseMenu();
                    break;
            }
        }
    }

    @Override
    protected Dialog onCreateDialog(int id)
    {
        Dialog dialog;
        // Before start, only id 4 goes through the switch; every other id gets the
        // message-of-the-day dialog. After start, an unknown id throws. Ids: 3 message, 4 expired,
        // 5 go to main, 6 buy, 7 help pages, 8 rate.
        if (this.gameStarted || id == 4)
            switch (id)
            {
            default:
                throw new RuntimeException();
            case 6:
            {
                Context ctx = getBaseContext();
                AlertDialog.Builder builder;
                // The message text of this layout is filled in onPrepareDialog, case 6.
                View layout = LayoutInflater.from(this).inflate(
                        R.layout.message_of_the_day, null);

                builder = new AlertDialog.Builder(this).setIcon(
                        android.R.drawable.ic_dialog_info).setTitle(
                        R.string.buy_the_game_title);

                builder.setView(layout).setCancelable(false)
                        .setPositiveButton(R.string.buy_the_game_ok,
                                new IgnoreClickListener());
                builder.setNeutralButton(
                    ctx.getString(R.string.button_go_to_market),
                    new ExitConfirmListener());
                dialog = builder.create();
                break;
            }
            case 3:
                dialog = MessageOfTheDayDialog.create(this, getBaseContext(),
                        OnlineProperties.current.isMessageGoToMarket());
                break;
            case 7:
            {
                Context ctx = getBaseContext();
                AlertDialog.Builder builder;
                View layout = LayoutInflater.from(this).inflate(
                        R.layout.message_of_the_day, null);

                builder = new AlertDialog.Builder(this).setIcon(
                        android.R.drawable.ic_dialog_info).setTitle(
                        R.string.view_help_pages_title);

                builder.setView(layout).setCancelable(false)
                        .setPositiveButton(R.string.buy_the_game_ok,
                                new NoOpClickListener());
                builder.setNeutralButton(
                    ctx.getString(R.string.view_help_pages_show),
                    new ActivityActionClickListener());
                dialog = builder.create();
                break;
            }
            case 8:
                dialog = new AlertDialog.Builder(this)
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setTitle("Rate the Game?")
                        .setMessage("If you think this is a 5 star game please consider helping us out by rating it on the market. Ratings and reviews help spreading the word and encourages us to keep working on the game.")
                        .setCancelable(true)
                        .setPositiveButton("Rate",
                                new MarketLinkListener(this))
                        .setNeutralButton("No Thanks",
                                new DismissOnClickListener()).create();
                break;
            case 4:
            {
                int expiredVersion = MessagePrefs.getExpiredVersionCode();
                // Chooses the message and tells FinishActivityListener whether to upgrade.
                // Example: expired 70, current 80 gives true and the warning; expired 90, current
                // 80 gives false.
                boolean mustUpgrade = expiredVersion < AppInfo.current.absVersionCode;
                Context ctx = getBaseContext();
                dialog = new AlertDialog.Builder(this)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle(R.string.expired_title)

                        .setMessage(
                                mustUpgrade ? R.string.expired_pleaseupdate_warning
                                        : R.string.expired_pleaseupdate)
                        .setCancelable(false)
                        .setPositiveButton(R.string.button_ok,
                            new FinishActivityListener(this, mustUpgrade))
                        .create();
                break;
            }
            case 5:
                // Cancel dismisses via DismissDialogListener; the confirm button runs
                // RestartClickListener.
                dialog = new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(R.string.dialog_gotomain_title)
                .setMessage(R.string.dialog_gotomain_body).setCancelable(true)
                .setNegativeButton(R.string.button_cancel, new DismissDialogListener(this))
                .setPositiveButton(R.string.button_gotomain, new RestartClickListener(this)).create();
                break;
            }
        else
            dialog = MessageOfTheDayDialog.create(this, getBaseContext(),
                    OnlineProperties.current.isMessageGoToMarket());

        return dialog;
    }

    @Override
    public void onPrepareDialog(int id, Dialog dialog)
    {
        super.onPrepareDialog(id, dialog);
        // Before start, only id 3 gets its text. Text is parsed as HTML, and LinkMovementMethod
        // makes its links clickable.
        if (this.gameStarted || id == 3)
        {
            switch (id)
            {
            case 6:
            {
                TextView messageOfTheDay = (TextView) dialog
                        .findViewById(R.id.messageOfTheDay);
                messageOfTheDay.setText(Html.fromHtml(AssetManager
                        .getInstance().getString(
                                R.string.buy_the_game_message)));
                messageOfTheDay.setMovementMethod(LinkMovementMethod
                        .getInstance());
                
                break;
            }
            case 7:
            {
                TextView messageOfTheDay = (TextView) dialog
                        .findViewById(R.id.messageOfTheDay);
                messageOfTheDay.setText(Html.fromHtml(AssetManager
                        .getInstance().getString(
                                R.string.view_help_pages_message)));
                messageOfTheDay.setMovementMethod(LinkMovementMethod
                        .getInstance());

                break;
            }
            case 3:
                // With no message, the dialog keeps the text it had before.
                if (MessageOfTheDayDialog.message != null)
                {
                    TextView messageOfTheDay = (TextView) dialog
                            .findViewById(R.id.messageOfTheDay);
                    messageOfTheDay.setText(Html
                            .fromHtml(MessageOfTheDayDialog.message));
                    messageOfTheDay.setMovementMethod(LinkMovementMethod
                            .getInstance());
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // Skipped before start, since uiController may not be set yet.
        if (this.gameStarted)
            uiController.wakeUp();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        boolean retval = true;

        boolean superResult = super.onCreateOptionsMenu(menu);

        // On Amazon devices no items are added and the superclass result is returned; elsewhere
        // three items are added and true is returned.
        if ( !DeviceUtils.isAmazonDevice())
        {
            menu.add(0, OptionMenuItem.preferences, 0, R.string.menu_settings)
                    .setIcon(android.R.drawable.ic_menu_preferences);
            menu.add(1, OptionMenuItem.message_of_the_day, 1,
                    R.string.menu_message);
            menu.add(1, OptionMenuItem.help, 1, R.string.menu_help);
        }
        else
        {
            retval = superResult;
        }

        return retval;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Before start, no item is handled and false is returned. Preferences open with request
        // code 873; onActivityResult reapplies settings for any request code.
        if (this.gameStarted)
            switch (item.getItemId())
            {
            default:
                break;
            case OptionMenuItem.preferences:
                startActivityForResult(new Intent(this, PreferenceActivity.class), 873);
                return true;

            case OptionMenuItem.message_of_the_day:
                uiController.showMessageOfTheDay();
                return true;

            case OptionMenuItem.help:
                helpOverlay.show();
                return true;

            }
        return false;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        if (DeviceUtils.isAmazonDevice())
        {
            return super.onPrepareOptionsMenu(menu);
        }
        else
        {
            // The message item is shown only when properties exist and the message number is 0 or
            // more. The item is found under the same Amazon check that added it in
            // onCreateOptionsMenu.
            boolean messageAvailable = OnlineProperties.current != null
                    && OnlineProperties.current.getMessageNumber() >= 0;
            menu.findItem(OptionMenuItem.message_of_the_day).setVisible(
                    messageAvailable);
            return super.onPrepareOptionsMenu(menu);
        }
    }

    @Override
    public void onOptionsMenuClosed(Menu menu)
    {
        super.onOptionsMenuClosed(menu);
        // Invalidating after each close makes the next opening rebuild the menu and run
        // onPrepareOptionsMenu again.
        invalidateOptionsMenu();
    }

    /**
     * Item ids shared by onCreateOptionsMenu, onPrepareOptionsMenu and onOptionsItemSelected.
     */
    public final class OptionMenuItem
    {
        public static final int message_of_the_day = 2;
        public static final int preferences = 3;
        public static final int help = 9;

        private OptionMenuItem()
        {
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }
    
    public final void openMarketPrefixUrl()
    {
        String packageUrlPrefix = getResources().getString(AdResourceIds.market_url_prefix);
        UrlOpener.openPackageUrl(this, packageUrlPrefix);
    }

    public final void openFullVersionUrl()
    {
        String thisapk = AirAttackActivity.class.getPackage().getName();
        // Appends "full" to this package name, for example dk.bridarel.airattack becomes
        // dk.bridarel.airattackfull.
        UrlOpener.openMarketUrl(this, thisapk + "full");
    }

    private void applySettings()
    {
        PreferenceStore settings = SettingsHolder.getInstance();
        boolean soundEnabled = settings.getBooleanByResource(R.string.prefKeySound);

        uiController.setSoundEnabled(soundEnabled);
        String controls = settings.getStringByResource(R.string.prefKeyControls);
        // Accelerometer mode creates the tilt controller lazily and uses timeout 100000. Gestures
        // mode stops and drops it and uses the walk-shoot cutoff. Any other value throws. With the
        // defaults, setTimeouts(300) and particle scale 2.0 result.
        if (controls.equals("accelerometer"))
        {
            if (uiController.tiltController == null)
                uiController.tiltController = new TiltController(this);
            // A stored value that is not numeric makes parseInt throw NumberFormatException.
            uiController.tiltController.setSensitivity(Integer.parseInt(settings
                        .getStringByResource(R.string.prefKeyAccelerometerSensitivity)));

            TouchController.setTimeouts(100000);
        }
        else if (controls.equals("gestures"))
        {
            if (uiController.tiltController != null)
            {
                uiController.tiltController.stopListening();
                uiController.tiltController = null;
            }
            TouchController.setTimeouts(Integer.parseInt(settings
                    .getStringByResource(R.string.prefKeyWalkShootCutoff)));
        }
        else
            throw new RuntimeException("something went wrong");

        ParticleSystem.setScale(Float.parseFloat(settings
                .getStringByResource(R.string.prefKeyParticles)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Settings are reapplied after any started activity returns, once the game has started.
        if (this.gameStarted) applySettings();
    }

    public final Typeface getTypeface() {
        // The font is loaded from assets on first use and then cached in the field.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(getAssets(), "joystix.otf");
        }
        return typeface;
    }
}
