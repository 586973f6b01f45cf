/*
 * Builds the chooser of banner views for one container, ad set, size and placement; AdConfig uses
 * it as the primary or fallback factory.
 */
package crypto;

import android.view.ViewGroup;

import dk.lantevik.ads.AdSet;
import dk.lantevik.ads.AdSize;
import dk.lantevik.views.GameEventActivity;

public final class AdViewFactory implements AdChooserFactory {
    private final GameEventActivity activity;
    private final boolean ownFallback;

    public AdViewFactory(GameEventActivity activity, boolean ownFallback) {
        this.activity = activity;
        this.ownFallback = ownFallback;
    }

    @Override
    public final AdChooser createChooser(ViewGroup container, AdSet set, AdSize size, boolean kidsMode, String placement) {
        AdChooser ads = new AdChooser(set);
        // Example: BANNER with ownFallback false yields two entries, admob with weight 1 and own
        // with weight 0. With ownFallback true, or for LARGE_RECT, only the admob entry is added.
        if (size != AdSize.LARGE_RECT)
            if (!ownFallback) {
                ads.addEntry(new AdmobAdView(activity, container, set, size, kidsMode, placement), "admob", 1);
                ads.addEntry(new OwnAdBanner(container), "own", 0);
            } else
                ads.addEntry(new AdmobAdView(activity, container, set, size, kidsMode, placement), "admob", 1);
        else
            ads.addEntry(new AdmobAdView(activity, container, set, size, kidsMode, placement), "admob", 1);
        return ads;
    }
}
