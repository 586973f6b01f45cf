/*
 * Declares layout id constants; adlayout is a compile-time constant, while the three interstitial
 * ids assigned in the static block are not.
 */
package crypto;

public final class LayoutResources {
    public static final int adlayout = 2130903040;
    public static final int largeadinterstitial;
    public static final int largeadinterstitial_above;
    public static final int largeadinterstitial_below;

    static {
        largeadinterstitial = 2130903053;
        largeadinterstitial_above = 2130903054;
        largeadinterstitial_below = 2130903055;
    }
}
