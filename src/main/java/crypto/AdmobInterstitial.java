/*
 * Wraps one AdMob interstitial. The constructor starts a load at once, and each load replaces the
 * InterstitialAd with a new one whose listener sets failed or may ask the provider to reload. show
 * logs a press event, shows the ad if it is loaded, and clears canReload, so ads that arrive later
 * no longer trigger a provider reload. AdmobInterstitialHandler reads failed and canReload to
 * decide whether to request again.
 */
package crypto;

import android.app.Activity;
import android.os.SystemClock;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import dk.lantevik.ads.AdSet;
import dk.lantevik.views.GameEventActivity;

public final class AdmobInterstitial {
    final GameEventActivity activity;
    final AdProvider provider;
    public AdmobInterstitial(GameEventActivity activity, AdProvider provider, AdSet adSet) {
        this.activity = activity;
        this.provider = provider;
        this.adSet = adSet;
        // Set before the first load so the listener asks the provider to reload when this first ad
        // arrives.
        canReload = true;
        loadAd(activity, adSet);
    }
    final AdSet adSet;

    boolean failed;
    InterstitialAd interstitial;
    private AdRequest request;

    boolean canReload;

    final void loadAd(Activity activity, AdSet adSet) {
        // Reset for each request, so the handler treats the new load as pending until it loads or
        // fails.
        failed = false;

        AdRequest.Builder builder;
        interstitial = new InterstitialAd(activity);
        // Picks the unit id resource by ad set; getAdUnitId throws for any set other than NONE,
        // SET1 or SET2.
        interstitial.setAdUnitId(activity.getString(getAdUnitId(activity, adSet, canReload)));
        builder = new AdRequest.Builder();

        builder.setLocation(LocationHelper.getInstance().lastLocation);
        AdmobAdView.addLegacyKeywords(activity, builder, adSet);

        if (AppInfo.current.debugBuild) {
            Logger.warn("BrightByte", "WARNING Admob in test mode, on certain dev-phones - check before clicking ads");
            builder.addTestDevice("EDA1EC691BE9264F02C2B03339CE3841");
            builder.addTestDevice("28CCC96D8D977B7C83F31BF3FD9081DD");
            builder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
        }
        request = builder.build();

        interstitial.setAdListener(new AdmobInterstitialListener(this));

        // Load errors stop here: missing classes and null pointers are only logged, anything else
        // goes to the crash reporter, and this method leaves failed false in all three cases.
        try {
            interstitial.loadAd(request);
        } catch (NoClassDefFoundError e) {
            Logger2.logError("Admob interstitial request failed with " + e.getMessage());
        } catch (NullPointerException e) {
            Logger2.logError("Admob interstitial request failed with " + e.getMessage());
        } catch (Throwable e) {
            CrashHandler.reportException(e);
        }
    }

    static int getAdUnitId(Activity activity, AdSet adSet, boolean canReload) {
        switch (adSet) {
            case NONE:return AdResourceIds.admob_publisherid_interstitial;
            case SET1:return AdResourceIds.admob_publisherid_interstitial_set1;
            case SET2:return AdResourceIds.admob_publisherid_interstitial_set2;
            default:
                throw new IllegalStateException("" + adSet);
        }
    }

    String placement;
    int durationBucket;
    public final boolean show(String placement, boolean isStart) {
        this.placement = placement;
        // Milliseconds since the handler's last show time; this needs AdManager.instance and its
        // interstitialHandler to be set.
        long duration = SystemClock.uptimeMillis() - AdManager.instance.interstitialHandler.lastShowTime;

        if (isStart) {
            long durationInS = ReloadPolicy.toClampedSeconds(duration);
            // Whole seconds are rounded down to an even bucket, so 7 becomes 6. Shows that are not
            // at start use -1, which the click logger sends at a different frequency.
            durationBucket = (int) (durationInS / 2 * 2);
        } else
            durationBucket = -1;

        EventLogger.silentLogger.logEventData(new EventData(EventLogger.getAppName() + "AdIntAdmob" + placement + "_Prs", 1, durationBucket), 10);

        boolean shown;
        if (interstitial.isLoaded()) {
            EventLogger.silentLogger.logEventWithFrequency(EventLogger.getAppName() + "AdIntAdmob" + placement + "_Shw", 50);

            interstitial.show();
            canReload = false;
            shown = true;

            // With the multi-interstitial setting, a replacement load starts right after the show,
            // and canReload is already false.
            if (AdSettings.getBoolSetting(adSet, "admobMultInt"))
                loadAd(activity, adSet);
        } else
            shown = false;

        return shown;
    }
    public final boolean isLoaded() {
        return interstitial.isLoaded();
    }
}
