/*
 * On the UI thread, rebuilds the manager's ads when the current ads-allowed flag differs from the
 * one recorded at the last loadAds.
 */
package crypto;

public final class AdSetChangeListener implements Callback {
    final AdManager manager;

    public AdSetChangeListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onComplete() {
        ThreadChecks.assertUiThread();
        if (AdSettings.isAdsAllowed() != manager.adSetEnabled) {
            if (Logger.verboseLogging) Logger.warn("BrightByte", "WARNING: Reconstructing ads, new adset");
            manager.loadAds();
        }
    }
}
