/*
 * Keeps an int as multiplier × value + offset in a long. Both factors are drawn again on every
 * write, so the stored number changes even when the value does not. getValue reverses the formula,
 * and reads and writes go through synchronized methods.
 */
package crypto;

import java.util.Random;

/**
 * This is an obfuscated int value to prevent, to some extent, hackers from changing the value in memory.
 */
public final class ObfuscatedInt
{

    private long encoded;
    private int multiplier;
    private int offset;
    private final Random randGen = new Random(System.nanoTime());

    public ObfuscatedInt()
    {
        setEncoded(0);
    }

    public ObfuscatedInt(int i)
    {
        setEncoded(i);
    }

    public ObfuscatedInt(ObfuscatedInt o)
    {
        setEncoded(o.getValue());
    }

    /**
     * Stores the value encoded with freshly chosen random factors.
     */
    private synchronized void setEncoded(int newValue)
    {
        // nextInt(10000) is 0..9999, so multiplier is -20001..-10002 and never zero, and offset is
        // 0..9999.
        multiplier = randGen.nextInt(10000) - 20001;
        offset = randGen.nextInt(10000);
        // The long product cannot overflow, since 20001 times any int fits. For example, value 5
        // with multiplier -15000 and offset 300 stores -74700.
        encoded = (long) multiplier * newValue + offset;
    }

    public final synchronized int getValue()
    {
        // Reversing the example: (-74700 - 300) / -15000 = 5.
        return (int) ((encoded - offset) / multiplier);
    }

    public final synchronized void increment()
    {
        // Re-encodes with new factors, so the stored long changes on each increment.
        setEncoded(getValue() + 1);
    }

    @Override
    public final synchronized int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + getValue();
        return result;
    }

    /**
     * Compares decoded values, so two instances holding the same int are equal whatever their
     * factors are.
     */
    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        ObfuscatedInt other = (ObfuscatedInt) obj;
        if (getValue() != other.getValue()) {
            return false;
        }
        return true;
    }
}
