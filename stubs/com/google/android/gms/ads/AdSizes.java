package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad sizes (the ad service is not rebuilt): width and height in dp.
 */
public final class AdSizes {
    public static final AdSizes BANNER = new AdSizes(320, 50);
    public static final AdSizes LARGE_RECTANGLE = new AdSizes(300, 250);

    public final int width;
    public final int height;

    private AdSizes(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
