package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad sizes (there is no ad service here).
 */
public final class AdSizes {
    public static final AdSizes BANNER = new AdSizes();
    public static final AdSizes LARGE_RECTANGLE = new AdSizes();
}
