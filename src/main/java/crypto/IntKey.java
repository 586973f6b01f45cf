/*
 * Mutable int wrapper whose hash and equality come only from value, so changing value while stored
 * in a map hides the entry.
 */
package crypto;

public final class IntKey
{
    public int value;

    IntKey()
    {
    }

    @Override
    public final int hashCode()
    {
        return value;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o instanceof IntKey) {
            IntKey k = (IntKey) o;
            return k.value == value;
        }
        return false;
    }
}
