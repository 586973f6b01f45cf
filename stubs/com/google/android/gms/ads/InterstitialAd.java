package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ads SDK's interstitial (there is no ad service here). A load never fills:
 * after the call returns, the listener gets onAdFailedToLoad(ERROR_CODE_NO_FILL) on the main
 * looper, so the game takes its own fallback paths. Nothing is ever loaded or shown.
 */
public final class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads an ad: answers "no fill". */
    public void loadAd(AdRequest request) {
        final AdListener target = listener;
        // Always fails with no fill, unlike the SDK, which requests an ad.
        new Handler(Looper.getMainLooper()).post(() -> target.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL));
    }

    /** Whether an ad is loaded: never. */
    public boolean isLoaded() {
        return false;
    }

    /** Shows the loaded ad: there is none. */
    public void show() {
    }
}
