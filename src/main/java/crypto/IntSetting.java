/*
 * Holds an int as its sum with a per-instance random noise value and recovers it by subtraction,
 * so the plain value never sits in a field. Equality, hashing, ordering and text all use the
 * recovered value, so instances holding equal values compare equal despite different noise.
 */
package crypto;

import dk.lantevik.util.XorShiftRandom;

/**
 * Immutable class for wrapping an int and storing it in an obfuscated way
 * (protects against trivial memory scans for the value).
 */
public final class IntSetting implements Comparable {

    static public final IntSetting ZERO = new IntSetting(0);
    static public final IntSetting ONE = new IntSetting(1);
    static public final IntSetting MINUS_ONE = new IntSetting(-1);

    private final int noise = new XorShiftRandom().nextInt();
    private final int masked;

    public IntSetting() {
        this(0);
    }

    public IntSetting(final int value) {
        // Int overflow wraps here and wraps back in getValue, so any int, including
        // Integer.MAX_VALUE, round-trips exactly.
        masked = noise + value;
    }

    public IntSetting(final IntSetting other) {
        this(other.getValue());
    }

    public final int getValue() {
        return masked - noise;
    }

    @Override
    public final int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + getValue();
        return result;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final IntSetting other = (IntSetting) obj;
        if (getValue() != other.getValue()) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return Integer.toString(getValue());
    }

    @Override
    public final int compareTo(Object another) {
        final IntSetting anotherSetting = (IntSetting) another;
        final int value1 = getValue();
        final int value2 = anotherSetting.getValue();
        // Explicit comparisons instead of subtraction avoid overflow, for example
        // Integer.MIN_VALUE against 1; an argument that is not an IntSetting throws
        // ClassCastException.
        return value1 > value2 ? 1 : value1 < value2 ? -1 : 0;
    }

}
