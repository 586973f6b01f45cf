package dk.lantevik.util;

import java.util.Random;

/**
 * Fast random generator (xorshift, 64 bit state) with the java.util.Random interface.
 */
public class XorShiftRandom extends Random {

    /**
     * No initializer: Random's constructor has already set state through setSeed, and an
     * initializer would reset it.
     */
    private long state;

    public XorShiftRandom() {
        this(System.nanoTime());
    }

    public XorShiftRandom(long seed) {
        super(seed);
    }

    @Override
    public synchronized void setSeed(long seed) {
        // A zero state would stay zero forever.
        state = seed == 0 ? 0x9E3779B97F4A7C15L : seed;
    }

    @Override
    protected int next(int bits) {
        // Each xorshift step can be inverted, so a nonzero state never turns to zero.
        long x = state;
        x ^= x << 21;
        x ^= x >>> 35;
        x ^= x << 4;
        state = x;
        // Returns the top bits of the new state. With bits 32, this is the upper half.
        return (int) (x >>> (64 - bits));
    }
}
