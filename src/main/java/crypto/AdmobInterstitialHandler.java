/*
 * Adapts an AdmobInterstitial to the source interface that InterstitialAdHandler uses. Readiness
 * comes from the loaded flag, pending means neither loaded nor failed, and refresh retries after a
 * failure.
 */
package crypto;

import dk.lantevik.ads.AdSet;

public final class AdmobInterstitialHandler implements InterstitialSource {
    private final AdmobInterstitial interstitial;
    private final AdSet adSet;
    public AdmobInterstitialHandler(AdmobInterstitial interstitial, AdSet adSet) {
        this.interstitial = interstitial;
        this.adSet = adSet;
    }
    @Override
    public final boolean isReady() {
        return interstitial.isLoaded();
    }

    @Override
    public final boolean isPending() {
        // True while the load is still running: the startup wait reads it as a pending interstitial.
        return !interstitial.isLoaded() && !interstitial.failed;
    }

    @Override
    public final void show(boolean isStart, boolean timedByHandler) {
        // The placement is the flag code followed by the ad set's submit name, and it becomes part
        // of the press, show and click event names.
        String prefix = ReloadPolicy.flagsToCode(isStart, timedByHandler) + adSet.getSubmitEventName();
        interstitial.show(prefix, isStart);
    }

    @Override
    public final void refresh() {
        boolean isLoaded = interstitial.isLoaded();

        // Retries only an unloaded, failed ad, and only when the multi setting is on or canReload
        // is still set. Clearing canReload allows one such retry without the setting, and the
        // retried ad's arrival will not ask the provider to reload.
        if (!isLoaded && interstitial.failed && (AdSettings.getBoolSetting(interstitial.adSet, "admobMultInt") || interstitial.canReload)) {
            interstitial.canReload = false;
            interstitial.loadAd(interstitial.activity, interstitial.adSet);
        }
    }

    @Override
    public final String toString() {
        return "AdmobInt";
    }
}
