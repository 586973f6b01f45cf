package crypto;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Forwards banner ad callbacks from the ad SDK to its AdmobAdView, queuing receive, show and click
 * events and driving the owner's ready/failed state.
 */
public final class BannerAdListener extends AdListener {
    final AdmobAdView owner;
    public BannerAdListener(AdmobAdView owner) {
        this.owner = owner;
    }
    @Override
    public final void onAdLoaded() {
        ThreadChecks.assertUiThread();
        // The receive event is queued before the visibility check, so every load counts once
        // whether or not the banner is on screen.
        owner.pendingEvents.add(new EventData(EventLogger.getAppName() + "Ad" + owner.placement + owner.adSet.getSubmitEventName() + "_Rcv", 1));
        // A show event is queued only while the banner is visible; showEventSent records whether
        // this load has already been counted as shown.
        if (owner.visible) {
            owner.pendingEvents.add(new EventData(EventLogger.getAppName() + "Ad" + owner.adKey + "_Shw", 1));
            owner.showEventSent = true;
            if (Logger.verboseLogging) Logger.warn("BrightByte", "AdmobAdController hack show again");
            if (!owner.isLoaded()) {
                // Toggling GONE then VISIBLE forces the view to lay out and draw the newly loaded
                // ad again; skipped once the owner has loaded an ad before.
                owner.adView.setVisibility(View.GONE);
                owner.adView.setVisibility(View.VISIBLE);
            }
        } else
            owner.showEventSent = false;

        owner.markLoadTime();

        if (owner.listener != null) {
            notifyReady();
        }
    }
    /**
     * Marks the owner as having an ad (loaded true, failed false) before telling the listener, so
     * the listener sees the new state.
     */
    private void notifyReady() {
        owner.loaded = true;
        owner.failed = false;
        owner.listener.onDone();
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        ThreadChecks.assertUiThread();
        if (Logger.verboseLogging || AppInfo.current.debugBuild)
            Logger.warn("BrightByte", "Admob Failed to load with error " + ReflectionUtil.findConstantName(AdRequest.class, "ERROR_CODE", errorCode, "NA") + "(" + errorCode + "), " + owner.kidsMode, ",", owner.size, ": admobListener.onFailedToReceiveAd - isReady=false");

        if (owner.listener != null) {
            if (Logger.detailedLogging)
                Logger.warn("BrightByte", "AdmobAdController.onFailedToReceiveAd", "(", owner.kidsMode, ",", owner.size, ")");
            // Once an ad has loaded, a later failure still reports ready, since the earlier ad
            // remains usable.
            if (owner.loaded)
                notifyReady();
            else {
                owner.loaded = false;
                owner.failed = true;
                owner.listener.onFailed();
            }
        }
    }

    @Override
    public final void onAdOpened() {
        ThreadChecks.assertUiThread();
        owner.pendingEvents.add(new EventData(EventLogger.getAppName() + "Ad" + owner.adKey + "_Clk", 1));
        // A click lowers the save frequency and flushes at once, so click events are sent immediately.
        owner.saveFrequency = 5;
        owner.flushEvents(0);
        if (owner.clickListener != null)
            owner.clickListener.onClick(null);

    }
    @Override
    public final void onAdClosed() {
        ThreadChecks.assertUiThread();
    }
    @Override
    public final void onAdLeftApplication() {
        ThreadChecks.assertUiThread();
    }
}
