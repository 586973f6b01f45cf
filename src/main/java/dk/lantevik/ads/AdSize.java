package dk.lantevik.ads;

/**
 * Ad slot sizes: the 320x48 dp banner and the large rectangle shown in {@link LargeAdActivity}.
 */
public enum AdSize {
    /**
     * Any switch on this enum must handle both constants.
     */
    BANNER,
    LARGE_RECT
}
