package crypto;

/**
 * Argument checks that name the argument in the failure.
 */
public final class NullChecks {
    /**
     * Returns its argument, so a check can sit inside an expression.
     */
    public static Object checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
        return value;
    }
}
