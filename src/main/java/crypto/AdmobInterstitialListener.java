/*
 * Listens to one interstitial load: it marks failure on the owner, logs receives and clicks, and
 * asks the provider to reload when an ad arrives while canReload is set.
 */
package crypto;

import com.google.android.gms.ads.AdListener;

public final class AdmobInterstitialListener extends AdListener {
    final AdmobInterstitial owner;

    public AdmobInterstitialListener(AdmobInterstitial owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdLoaded() {
        // A marks an ad received while canReload is still set, M one received after a show cleared
        // it.
        EventLogger.silentLogger.logEventWithFrequency(EventLogger.getAppName() + "AdIntAdmob" + (owner.canReload ? "A" : "M") + owner.adSet.getSubmitEventName() + "_Rcv", 50);

        if (owner.canReload)
            owner.provider.reload();
    }

    @Override
    public final void onAdFailedToLoad(int error) {
        owner.failed = true;
    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdLeftApplication() {
        // Clicks carrying a duration bucket, which come from start shows, are logged at frequency
        // 1; others have bucket -1 and are logged at 5.
        EventLogger.silentLogger.logEventData(new EventData(EventLogger.getAppName() + "AdIntAdmob" + owner.placement + "_Clk", 1, owner.durationBucket), owner.durationBucket != -1 ? 1 : 5);
    }
}
