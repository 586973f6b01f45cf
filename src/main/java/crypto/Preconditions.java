/*
 * Throws exceptions without a message when an argument test is false or a value is null.
 */
package crypto;

public final class Preconditions {
    private Preconditions() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Returns its argument unchanged, so it can guard an assignment inline, as the Joiner
     * constructor does.
     */
    public static <T> T checkNotNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }
}
