/*
 * Stores a separator that is checked for null at construction; the private constructor copies
 * another Joiner's separator.
 */
package crypto;

public class Joiner {
    private final String separator;

    public Joiner(String separator) {
        this.separator = Preconditions.checkNotNull(separator);
    }

    private Joiner(Joiner prototype) {
        this.separator = prototype.separator;
    }
}
