/*
 * Supplies weighted interstitial sources per ad set and handles reload requests.
 */
package crypto;

import dk.lantevik.ads.AdSet;

public interface AdProvider {
    void reload();
    AdChooser getAds(AdSet adSet, boolean isStart, boolean needPreload);
}
