package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's listener base class (there is no ad service here).
 * Subclasses override the callbacks they need; a stand-in load only ever calls onAdFailedToLoad.
 */
public abstract class AdListener {

    public AdListener() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
