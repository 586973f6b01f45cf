/*
 * Runs when online properties finish loading: it rolls the delay and non-preload choices for the
 * next start interstitial and rebuilds the handler's start list.
 */
package crypto;

final class InterstitialSettingsListener implements Callback {
    InterstitialSettingsListener(InterstitialAdHandler handler) {
        this.handler = handler;
    }

    final InterstitialAdHandler handler;

    @Override
    public final void onComplete() {
        handler.delayPercent = AdSettings.getIntSetting(handler.adSet, "dapc", 100);
        handler.delNext = RandomHolder.xorShiftRandom.nextInt(100) < handler.delayPercent && AdSettings.hasEnoughPlays();
        handler.delayOnGo = AdSettings.getBoolSetting(handler.adSet, "dago");

        handler.nonPrelPercent = AdSettings.getIntSetting(handler.adSet, "sadpc", 20);
        // Non-preload is rolled only when no delay was chosen, so at most one flag is true, and
        // both also need enough plays. Example: dapc 100 sets delNext for any roll once plays
        // suffice.
        handler.nonPrelNext = !handler.delNext && RandomHolder.xorShiftRandom.nextInt(100) < handler.nonPrelPercent && AdSettings.hasEnoughPlays();
        if (AppInfo.current.debugBuild) {
            Logger.warn("BrightByte", "nonPrelPerc: ", handler.nonPrelPercent + ", next is nonPrld: ", handler.nonPrelNext);
            Logger.warn("BrightByte", "delPerc: ", handler.delayPercent + ", next is del: ", handler.delNext);
        }

        // Built after both flags are set, because getAds passes them on as the preload request.
        handler.ads = handler.getAds(true);
    }
}
