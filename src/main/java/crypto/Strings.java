/*
 * Tests only for null or zero length, so a string of spaces counts as non-empty.
 */
package crypto;

public final class Strings {
    private Strings() {
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
