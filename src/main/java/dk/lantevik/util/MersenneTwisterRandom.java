/*
 * MT19937 generator: setSeed fills a 624-word table, next regenerates the whole table once every
 * word is used, then tempers one word and returns its top bits; both synchronize on the shared
 * table and index.
 */
package dk.lantevik.util;

import java.util.Random;

/**
 * Mersenne Twister (MT19937) random generator with the java.util.Random interface.
 */
public class MersenneTwisterRandom extends Random {

    private static final int N = 624;
    private static final int M = 397;

    private int[] mt;
    private int index;

    public MersenneTwisterRandom(long seed) {
        super(seed);
    }

    @Override
    public synchronized void setSeed(long seed) {
        // The Random constructor calls setSeed, so the table is created here on first call.
        if (mt == null) {
            mt = new int[N];
        }
        mt[0] = (int) (seed ^ (seed >>> 32));
        for (int i = 1; i < N; i++) {
            mt[i] = 1812433253 * (mt[i - 1] ^ (mt[i - 1] >>> 30)) + i;
        }
        // Index N forces a full regeneration before the first output.
        index = N;
    }

    @Override
    protected synchronized int next(int bits) {
        if (index >= N) {
            for (int i = 0; i < N; i++) {
                int y = (mt[i] & 0x80000000) | (mt[(i + 1) % N] & 0x7fffffff);
                mt[i] = mt[(i + M) % N] ^ (y >>> 1) ^ ((y & 1) != 0 ? 0x9908b0df : 0);
            }
            index = 0;
        }
        int y = mt[index++];
        y ^= y >>> 11;
        y ^= (y << 7) & 0x9d2c5680;
        y ^= (y << 15) & 0xefc60000;
        y ^= y >>> 18;
        return y >>> (32 - bits);
    }
}
