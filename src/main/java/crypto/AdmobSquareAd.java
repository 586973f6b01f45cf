package crypto;

import android.app.Activity;
import android.content.Intent;

import dk.lantevik.ads.AdSet;
import dk.lantevik.ads.LargeAdActivity;

/** Interstitial shown in a {@link LargeAdActivity}, backed by the ads of an {@link AdManager2}. */
public final class AdmobSquareAd implements InterstitialSource {
    private final AdManager2 bannerHolder;
    private final Activity activity;

    public AdmobSquareAd(AdManager2 bannerHolder, Activity activity, AdSet adSet) {
        this.bannerHolder = bannerHolder;
        this.activity = activity;
    }

    @Override
    public final boolean isReady() {
        // Returns true as soon as any ad has loaded; only when none has loaded does it ask
        // failed ads to reload.
        for (AdView ad : bannerHolder.ads)
            if (ad.isLoaded())
                return true;
        bannerHolder.reloadFailed();
        return false;
    }

    @Override
    public final boolean isPending() {
        return bannerHolder.hasPendingAds();
    }

    @Override
    public final void show(boolean isStart, boolean timedByHandler) {
        final String eventName = "Lrg" + ReloadPolicy.flagsToCode(isStart, timedByHandler);
        final Intent i = new Intent(activity, LargeAdActivity.class);
        // The activity gets no history entry, so leaving it does not return to it.
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // The event name is "Lrg" followed by the code for the two flags.
        i.putExtra("EvNm", eventName);
        i.putExtra("dur", true);
        activity.startActivity(i);
    }

    @Override
    public final void refresh() {
        bannerHolder.reloadFailed();
    }

    @Override
    public final String toString() {
        return "AdmobSquare";
    }
}
