/*
 * Rethrows a throwable when it is an instance of the given type, checked or not, without any
 * throws clause.
 */
package crypto;

public final class Throwables {
    private Throwables() {
    }

    public static <T extends Throwable> void propagateIfInstanceOf(Throwable throwable, Class<T> type) {
        try {
            // A null or non-matching throwable returns normally; the throw is caught just below so
            // that sneakyThrow can pass checked types on undeclared.
            if (throwable != null && type.isInstance(throwable)) {
                throw type.cast(throwable);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
