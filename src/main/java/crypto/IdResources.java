/*
 * Declares view and option id constants. Five of them, adparent, adview, btnAdClose, btnAdRemove
 * and ownAdView, are assigned in the static block rather than inline.
 */
package crypto;

public final class IdResources {
    /**
     * Because this field and the other four static-block fields are assigned there, they are not
     * compile-time constants: they cannot be switch case labels, while the inline ones can.
     */
    public static final int adparent;
    public static final int adview;
    public static final int book_now = 2131361808;
    public static final int btnAdClose;
    public static final int btnAdRemove;
    public static final int buyButton = 2131361802;
    public static final int buy_now = 2131361807;
    public static final int buy_with_google = 2131361806;
    public static final int classic = 2131361809;
    public static final int grayscale = 2131361810;
    public static final int holo_dark = 2131361797;
    public static final int holo_light = 2131361798;
    public static final int hybrid = 2131361796;
    public static final int mainInterstitial = 2131361857;
    public static final int match_parent = 2131361804;
    public static final int monochrome = 2131361811;
    public static final int none = 2131361792;
    public static final int normal = 2131361793;
    public static final int ownAdView;
    public static final int production = 2131361799;
    public static final int sandbox = 2131361800;
    public static final int satellite = 2131361794;
    public static final int selectionDetails = 2131361803;
    public static final int strict_sandbox = 2131361801;
    public static final int terrain = 2131361795;
    public static final int wrap_content = 2131361805;

    static {
        // Each blank final field must be assigned exactly once here, or the class does not
        // compile.
        adparent = 2131361858;
        adview = 2131361812;
        btnAdClose = 2131361859;
        btnAdRemove = 2131361860;
        ownAdView = 2131361813;
    }
}
