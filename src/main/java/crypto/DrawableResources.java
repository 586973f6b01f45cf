/*
 * Declares drawable resource ids as int constants, whose values rise in the same order as the
 * names sort alphabetically.
 */
package crypto;

public final class DrawableResources {
    /**
     * Fields initialized inline like this are compile-time constants, so code compiled against
     * them copies the number in, and changing a value means recompiling those callers.
     */
    public static final int close_ad_button = 2130837538;
    public static final int common_signin_btn_icon_dark = 2130837541;
    public static final int common_signin_btn_icon_disabled_dark = 2130837542;
    public static final int common_signin_btn_icon_disabled_focus_dark = 2130837543;
    public static final int common_signin_btn_icon_disabled_focus_light = 2130837544;
    public static final int common_signin_btn_icon_disabled_light = 2130837545;
    public static final int common_signin_btn_icon_focus_dark = 2130837546;
    public static final int common_signin_btn_icon_focus_light = 2130837547;
    public static final int common_signin_btn_icon_light = 2130837548;
    public static final int common_signin_btn_icon_normal_dark = 2130837549;
    public static final int common_signin_btn_icon_normal_light = 2130837550;
    public static final int common_signin_btn_icon_pressed_dark = 2130837551;
    public static final int common_signin_btn_icon_pressed_light = 2130837552;
    public static final int common_signin_btn_text_dark = 2130837553;
    public static final int common_signin_btn_text_disabled_dark = 2130837554;
    public static final int common_signin_btn_text_disabled_focus_dark = 2130837555;
    public static final int common_signin_btn_text_disabled_focus_light = 2130837556;
    public static final int common_signin_btn_text_disabled_light = 2130837557;
    public static final int common_signin_btn_text_focus_dark = 2130837558;
    public static final int common_signin_btn_text_focus_light = 2130837559;
    public static final int common_signin_btn_text_light = 2130837560;
    public static final int common_signin_btn_text_normal_dark = 2130837561;
    public static final int common_signin_btn_text_normal_light = 2130837562;
    public static final int common_signin_btn_text_pressed_dark = 2130837563;
    public static final int common_signin_btn_text_pressed_light = 2130837564;
    public static final int ic_plusone_medium_off_client = 2130837588;
    public static final int ic_plusone_small_off_client = 2130837589;
    public static final int ic_plusone_standard_off_client = 2130837590;
    public static final int ic_plusone_tall_off_client = 2130837591;
    /**
     * own_ad_image gets its value in the static block, so unlike the inline fields it is not a
     * compile-time constant. Other classes read it at run time instead of inlining it, and it
     * cannot serve as a switch case label.
     */
    public static final int own_ad_image;
    public static final int powered_by_google_dark = 2130837615;
    public static final int powered_by_google_light = 2130837616;
    public static final int remove_ads_button = 2130837621;

    static {
        // Runs once, when the class is initialized, and finishes before any read of own_ad_image
        // from another class completes.
        own_ad_image = 2130837605;
    }
}
