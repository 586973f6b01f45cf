/*
 * Holds a shared ", " Joiner; asCollection only casts, so a non-Collection Iterable throws
 * ClassCastException.
 */
package crypto;

import java.util.Collection;

public final class CollectionUtils {
    static final Joiner COMMA_JOINER = new Joiner(", ");

    private CollectionUtils() {
    }

    public static Collection asCollection(Iterable iterable) {
        return (Collection) iterable;
    }
}
