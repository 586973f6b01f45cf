/*
 * Builds and owns the banner, large-rectangle, dialog banner and interstitial objects for one
 * activity. loadAds first rolls whether this user joins an ad-set group. Then, under a shared
 * lock, it either installs empty controllers when there is no banner slot, or inflates the ad
 * container and creates the real handlers. The static instance field lets other classes reach the
 * current manager; isAdsReady and currentAdSet read it and fall back when it is null. adSetEnabled
 * keeps the allowed flag seen at the last load, so AdSetChangeListener can tell when a rebuild is
 * needed.
 */
package crypto;

import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.google.common.base.Optional;

import dk.lantevik.ads.AdSet;
import dk.lantevik.ads.AdSize;
import dk.lantevik.views.GameEventActivity;

public final class AdManager extends ActivityCallbacks {
    public void loadAds() {
        boolean setsEnabled = false;
        adSetEnabled = AdSettings.isAdsAllowed();
        boolean allowed = AdSettings.isAdsAllowed();
        // Share of users, from 0 to 100, placed in an ad-set group; with the default 0 no roll
        // passes. Example: perc 30 with roll 12 enables sets, while roll 30 does not.
        int percentage = OnlineProperties.current.getInt("adsets.perc", 0);
        int roll = RandomHolder.xorShiftRandom.nextInt(100);
        if (allowed && roll < percentage)
            setsEnabled = true;
        // users in the ad set group get one of the two sets at random
        if (!setsEnabled)
            adSet = AdSet.NONE;
        else
            adSet = RandomHolder.xorShiftRandom.nextBoolean() ? AdSet.SET1 : AdSet.SET2;
        // All controller fields are replaced inside the shared ad lock, so code taking the same
        // lock sees either the old set or the new one.
        synchronized (AdLock.getLock()) {
            // Without a banner slot the large banner is absent, so getLargeBanner throws, and
            // interstitialHandler is null.
            if (!hasBanner) {
                largeBanner = Optional.absent();
                banner = new EmptyAdView(activity.getApplicationContext());
                diaBanner = new EmptyAdView(activity.getApplicationContext());
                interstitialHandler = null;
            } else {
                ViewStub viewStub = (ViewStub) activity.findViewById(viewStubId);
                // A ViewStub leaves the hierarchy once inflated, so a later reload finds null and
                // looks up the already inflated ad view by its id.
                ViewGroup adView = (ViewGroup) (viewStub != null ? viewStub.inflate() : activity.findViewById(IdResources.adview));
                banner = new AdViewHandler(activity, adView, config.primary, adSet, AdSize.BANNER, config.kidsMode, "Nor", config.layoutParams);
                largeBanner = Optional.of(new AdManager2(activity, config.primary, adSet, AdSize.LARGE_RECT, config.kidsMode));
                activity.addListener(this);
                interstitial = Optional.of(new AdmobInterstitial(activity, provider, adSet));
                interstitialHandler = new InterstitialAdHandler(activity, adSet, provider);
                // The dialog banner is built only when adDiaRes exceeds 2 or ads are forced. A
                // missing setting defaults to Integer.MAX_VALUE, which passes.
                if (hasDia && (AdSettings.getIntSetting(adSet, "adDiaRes", Integer.MAX_VALUE) > 2 || Logger.forceAds)) {
                    if (hasBanner) {
                        diaBanner = new AdViewHandler(activity, new FrameLayout(activity.getApplicationContext()), config.fallback, adSet, AdSize.BANNER, config.kidsMode, "Dia");
                        diaBanner.disableFullscreen();
                    } else if (!(diaBanner instanceof EmptyAdView)) {
                        diaBanner = new EmptyAdView(activity.getApplicationContext());
                    }
                }
            }
        }
    }

    public AdManager2 getLargeBanner() {
        // Throws if loadAds ran without a banner slot, because largeBanner is then absent; the
        // field is null before loadAds runs at all.
        return (AdManager2) largeBanner.get();
    }

    boolean adSetEnabled;
    Optional largeBanner;
    public AdSet adSet;
    public AdController banner;
    Optional interstitial;
    private final AdProvider provider;
    public InterstitialAdHandler interstitialHandler;

    public boolean isActive() {
        return !activity.isFinishing();
    }

    private AdController diaBanner;

    private final int viewStubId;
    private final boolean hasDia;
    private final boolean hasBanner;
    public final AdConfig config;
    private final GameEventActivity activity;

    public static AdManager instance;

    public static boolean isAdsReady() {
        return instance != null && instance.hasBanner;
    }

    public AdManager(GameEventActivity activity, boolean hasBanner, boolean hasDia, int viewStubId, AdConfig config, AdProvider provider) {
        this.activity = activity;
        this.viewStubId = viewStubId;
        this.provider = provider;
        this.hasBanner = hasBanner;
        this.hasDia = hasDia;
        this.config = config;

        // Default bottom-centred params are added only when the caller supplied none, so a config
        // passed to several managers gets them once.
        if (config.layoutParams.isEmpty())
            config.addDefaultParams();
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onDestroy() {
    }

    public static AdSet currentAdSet() {
        return instance != null ? instance.adSet : AdSet.NONE;
    }
}
