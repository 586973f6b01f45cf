/*
 * Builds the interstitial sources from the manager's shared AdMob interstitial and large banner,
 * and on reload asks the game activity to show an interstitial if one is ready.
 */
package crypto;

import dk.lantevik.ads.AdSet;
import dk.bridarel.airattack.AirAttackActivity;

public final class InterstitialAdProvider implements AdProvider {
    private final AirAttackActivity activity;

    public InterstitialAdProvider(AirAttackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void reload() {
        activity.showInterstitialIfReady();
    }

    @Override
    public final AdChooser getAds(AdSet adSet, boolean start, boolean preloaded) {
        AdChooser ads = new AdChooser(adSet);
        String key = "";
        // D marks a start list that requested preloading, S a start list that did not, and G a
        // game-over list; the key ends each entry name.
        if (start)
            if (preloaded)
                key = "D";
            else
                key = "S";
        else
            key = "G";

        // The AdMob interstitial is listed at start, or after game over only with the multi
        // setting, with weight 1 at start and 0 otherwise; the square ad gets the opposite
        // weights.
        if (AdSettings.getBoolSetting(adSet, "admobMultInt") || start)
            ads.addEntry(new AdmobInterstitialHandler((AdmobInterstitial) AdManager.instance.interstitial.get(), adSet), "iadmobInt" + key, start ? 1 : 0);
        ads.addEntry(new AdmobSquareAd(AdManager.instance.getLargeBanner(), activity, adSet), "iadmobSqr" + key, !start ? 1 : 0);
        return ads;
    }
}
