package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad size (there is no ad service here).
 */
public final class AdSize {
    public static final AdSize BANNER = new AdSize();
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();
}
