/*
 * Ad view backed by an OwnAdView found in the given parent. Loading and reloading do nothing, it
 * always reports loaded and fullscreen, and show and hide only toggle that view's visibility. Its
 * size is the screen width by 48 dp, using the density read once in the constructor.
 */
package crypto;

import android.view.View;
import android.view.ViewGroup;

import dk.lantevik.ads.AdSet;
import dk.lantevik.ads.OwnAdView;

/** Banner backed by the app's own {@link OwnAdView} */
public final class OwnAdBanner extends BaseAdView {
    OwnAdView ownAdView;
    private final float density;

    public OwnAdBanner(final ViewGroup parent) {
        super(AdSet.NONE);
        // The parent must already contain a view with this id, or the density lookup on the next
        // line fails.
        ownAdView = (OwnAdView) parent.findViewById(IdResources.ownAdView);
        density = ownAdView.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void doLoad() {
    }

    @Override
    protected void doReload() {
    }

    @Override
    @SuppressWarnings("SameReturnValue")
    public final boolean isLoaded() {
        // Always reports loaded, so a group holding this banner never counts it as pending.
        return true;
    }

    @Override
    public void show(String eventName) {
        ownAdView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        ownAdView.setVisibility(View.GONE);
    }

    @Override
    public boolean isFullscreen() {
        return true;
    }

    @Override
    public int getWidth() {
        return DisplayMetricsManager2.getScreenWidth();
    }

    /** 48dp in pixels */
    @Override
    public int getHeight() {
        // At density 2.0 this gives 96 pixels. The cast truncates, so density 1.33 gives 63 rather
        // than 63.84.
        return (int) (48.0F * density);
    }

    @Override
    public String toString() {
        return "OwnAd";
    }
}
