/*
 * Decides when interstitials are shown at app start and after game overs, and in what order the
 * sources are tried. The settings listener registered in the constructor sets the delay and
 * non-preload flags and fills ads, the start list. Start shows use that list, while game-over
 * shows ask the provider for a fresh one. tryShowInterstitial applies the play-count and interval
 * rules, then either posts a DelayedInterstitialShow or shows at once through showForce, which
 * tries the sources in order and refreshes all of them afterwards.
 */
package crypto;

import android.os.Handler;
import android.os.SystemClock;

import dk.lantevik.ads.AdSet;
import dk.lantevik.resources.SettingsHolder;
import dk.lantevik.views.GameEventActivity;

import java.util.Iterator;
import java.util.List;

public final class InterstitialAdHandler {
    final AdSet adSet;
    List ads;
    final AdProvider provider;
    final GameEventActivity activity;

    public InterstitialAdHandler(GameEventActivity activity, AdSet adSet, AdProvider provider) {
        enabled = true;
        this.activity = activity;
        this.adSet = adSet;
        this.provider = provider;

        OnlineProperties.current.addListener(new InterstitialSettingsListener(this));

        // Debug builds set the games-played counter to 100, which passes the play-count checks
        // below.
        if (AppInfo.current.debugBuild)
            SettingsHolder.getInstance().setCounter("prefKeyNumberOfGamesPlayed", new IntSetting(100));

        EventLogger.silentLogger.logEvent(EventLogger.getAppName() + "AdGameType" + (AdSettings.hasEnoughPlays() ? 1 : 0));
    }

    final List getAds(boolean isStart) {
        // Preloading is requested when the next start ad is either delayed or non-preloaded; the
        // chooser's weighted order becomes the order in which sources are tried.
        return provider.getAds(adSet, isStart, nonPrelNext || delNext).pickInWeightedOrder();
    }

    boolean delNext;
    boolean nonPrelNext;

    public long lastLoadTime;
    public long lastShowTime;
    boolean delayOnGo;
    private final boolean enabled;

    private int goCount;
    int delayPercent, nonPrelPercent;

    private static final Handler handler = new Handler();

    public final boolean tryShowInterstitial(boolean isStart) {
        // Every game over counts toward the interval, even one that then shows nothing; the count
        // resets only after a successful direct show.
        if (!isStart)
            goCount++;

        boolean shouldShow = false;
        if (isStart) {
            boolean showOnStart = AdSettings.getIntSetting(adSet, "showIntOnStart", 1) > 0;
            int gamesPlayed = SettingsHolder.getInstance().getVerifiedCounter("prefKeyNumberOfGamesPlayed", IntSetting.ZERO).getValue();
            int minGamesPlayed = AdSettings.getIntSetting(adSet, "showIntOnStartCnt", 3);
            // Example: with the defaults, a start show needs at least 3 games played.
            shouldShow = showOnStart && gamesPlayed >= minGamesPlayed;
        }
        if (!isStart) {
            boolean showOnGo = AdSettings.getIntSetting(adSet, "showIntOnGo", 1) > 0;
            int startInterval = AdSettings.getIntSetting(adSet, "intIntvStart", 6);
            int interval = AdSettings.getIntSetting(adSet, "intIntv", 3);
            int gamesPlayed = SettingsHolder.getInstance().getVerifiedCounter("prefKeyNumberOfGamesPlayed", IntSetting.ZERO).getValue();
            // the required number of game overs is interpolated from intIntvStart at 10 games to intIntv at 30 games
            Point2 from = new FloatPoint(10.0F, startInterval);
            Point2 to = new FloatPoint(30.0F, interval);
            // Example: with the defaults 6 and 3 and 20 games played, progress is (20-10)/20 = 0.5
            // and requiredGoCount is 6 + (3-6)*0.5 = 4.5, so the fifth game over shows. At or
            // below 10 games progress is 0, and from 30 games on it is 1.
            float progress = (MathUtils.clamp(gamesPlayed, from.getX(), to.getX()) - from.getX()) / (to.getX() - from.getX());
            float requiredGoCount = (to.getY() - from.getY()) * progress + from.getY();
            shouldShow = showOnGo && gamesPlayed > 10 && goCount >= requiredGoCount;
        }

        // Forced ads skip all of these rules.
        if (!shouldShow && !Logger.forceAds)
            return false;

        // Set before the show, even when the show is delayed, so the durations AdmobInterstitial
        // measures start from here.
        lastShowTime = SystemClock.uptimeMillis();

        // Start shows are delayed whenever delNext is set, and game-over shows only when delayOnGo
        // also holds. A delayed show returns false at once and does not reset goCount.
        boolean useDelay = delNext && (isStart || delayOnGo);
        if (useDelay) {
            int minDelay = isStart ? AdSettings.getIntSetting(adSet, "damin", 1000) : AdSettings.getIntSetting(adSet, "dagmin", 500);
            int maxDelay = isStart ? AdSettings.getIntSetting(adSet, "damax", 1500) : AdSettings.getIntSetting(adSet, "dagmax", 1000);
            // nextInt throws unless max exceeds min. Example: 1000 and 1500 give a delay from 1000
            // to 1499 ms.
            int delay = RandomHolder.xorShiftRandom.nextInt(maxDelay - minDelay) + minDelay;
            handler.postDelayed(new DelayedInterstitialShow(this, isStart), delay);
            return false;
        } else {
            boolean shown = showForce(isStart, false);
            if (shown)
                goCount = 0;
            return shown;
        }
    }

    public final boolean showInterstitial() {
        return showForce(true, true);
    }

    /** Shows a start interstitial that became ready late, unless one was shown this session. */
    public final void checkReady() {
        if (!wasShown())
            showInterstitial();
    }

    final boolean showForce(boolean isStart, boolean timedByHandler) {
        boolean shown = false;

        // Start shows use the list prepared by the settings listener, which is null until that
        // listener has run.
        List ads = isStart ? this.ads : getAds(isStart);
        Iterator iterator = ads.iterator();

        InterstitialSource source;
        while (iterator.hasNext()) {
            source = (InterstitialSource) iterator.next();
            if (source.isReady()) {
                source.show(isStart, timedByHandler);
                shown = true;
                break;
            } else if (Logger.detailedLogging)
                Logger.warn("BrightByte", "InterstitialAdHandler.showForce: current one was not ready ", source.getClass().getName());
        }

        // Every source is refreshed after each attempt, whether or not anything was shown, so
        // failed loads get another chance.
        for (Iterator it = ads.iterator(); it.hasNext();) {
            source = (InterstitialSource) it.next();
            source.refresh();
        }

        if (shown)
            shownThisSession = true;

        return shown;
    }

    private boolean shownThisSession;

    public final boolean hasPendingAd() {
        Iterator iterator = ads.iterator();
        // Only the first source in the start list is asked whether it is pending; an empty list
        // counts as none pending.
        return iterator.hasNext() ? ((InterstitialSource) iterator.next()).isPending() : false;
    }

    public final boolean canShowNow() {
        // nonPrelNext is only ever true when delNext is false, so this equals !delNext.
        return !delNext || nonPrelNext;
    }

    public final boolean wasShown() {
        return shownThisSession;
    }
}
