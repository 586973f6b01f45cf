package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad sizes (the ad service is not rebuilt).
 */
public final class AdSizes {
    public static final AdSizes BANNER = new AdSizes();
    public static final AdSizes LARGE_RECTANGLE = new AdSizes();
}
