package crypto;

import android.os.Handler;
import android.os.SystemClock;

import dk.lantevik.views.GameActivity;

/** Will wait for ads and startup fields (online properties) to load before
 * resuming. {@link #startTime} is handed to the interstitial handler as its last load time */
public final class StartupWaitTask extends ActivityTask {
	private final long startTime = SystemClock.uptimeMillis();
	private final long deadline;
	private final Handler handler = new Handler();
	private final GameActivity activity;
	private final Runnable onReady;

	/** Wait for ads and startup fields to load; once maxWaitMS (or the "MAXWAIT"
	 * ad setting) has passed, onReady is run anyway */
	public StartupWaitTask(GameActivity activity, int unused,
	                       int maxWaitMS, Runnable onReady) {
		super(activity);
		this.activity = activity;
		this.onReady = onReady;
		// The "MAXWAIT" ad setting overrides the value passed in; the passed value is only the
		// default.
		maxWaitMS = AdSettings.getIntSetting(AdManager.currentAdSet(), "MAXWAIT", maxWaitMS);
		// The deadline uses uptime, so time spent in deep sleep does not count toward the wait.
		this.deadline = SystemClock.uptimeMillis()+maxWaitMS;
	}

	private static boolean isAdPending() {
		AdManager manager = AdManager.instance;
		return manager.largeBanner.isPresent() && ((AdManager2) manager.largeBanner.get()).hasPendingAds()
				|| manager.banner.isPending();
	}

	private static boolean isInterstitialPending() {
		return AdManager.instance.interstitialHandler.hasPendingAd();
	}

	/** Checks again every second until loading is done or the deadline has passed */
	@Override
	public void runTask() {
		OnlineProperties properties = OnlineProperties.current;
		InterstitialAdHandler ih = AdManager.instance.interstitialHandler;
		// Ads count as done unless ads are ready, something is still pending and the interstitial
		// cannot be shown yet.
		boolean adsDoneLoading = !((AdManager.isAdsReady()) && (isAdPending() || isInterstitialPending()) && !ih.canShowNow()),
			onlinePropsLoaded = properties.isFinishedLoading(),
			networkAvailable = RandomHolder.isNetworkAvailable(activity.getBaseContext());
		if (Logger.startupLogging || Logger.dialogDebug)
			Logger.warn("AppLog", "Startup: Waiting for ads, remaining wait time " +
							(deadline - SystemClock.uptimeMillis()) + ", adsDoneLoading=" + adsDoneLoading
							+ ", onlinePropsLoaded=" + onlinePropsLoaded + ", networkAvailable="
							+ networkAvailable + ", interstitial=" + !isInterstitialPending()
							+ ", banner="+ !isAdPending());
			// Keeps waiting only before the deadline, while ads load or while online properties
			// load with network available.
			if (SystemClock.uptimeMillis() < deadline &&
					(!adsDoneLoading || (!onlinePropsLoaded && networkAvailable))) {
				handler.postDelayed(this, 1000);
			} else {
				InterstitialAdHandler h = AdManager.instance.interstitialHandler;
				// The start time, not the finish time, becomes the interstitial's last load time.
				if (h != null)
					h.lastLoadTime = startTime;
				onReady.run();
			}
	}
}
