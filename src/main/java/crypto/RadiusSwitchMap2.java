/*
 * Public table that gives each Radius a case number by ordinal: City 1, Country 2, Global 3,
 * ZipCode 4. A constant missing from Radius when the class loads is skipped by catching
 * NoSuchFieldError, and every other slot keeps 0.
 */
package crypto;

import dk.lantevik.highscore.HighscorePreferenceManager.Radius;

/** Case number of each radius, indexed by its ordinal. */
public final class RadiusSwitchMap2 {

    public static final int[] RADIUS_CASE_INDEX = new int[Radius.values().length];

    static {
        try {
            RADIUS_CASE_INDEX[Radius.City.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            RADIUS_CASE_INDEX[Radius.Country.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            RADIUS_CASE_INDEX[Radius.Global.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            RADIUS_CASE_INDEX[Radius.ZipCode.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
