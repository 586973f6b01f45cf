/*
 * Clamps ints and floats into a range whose ends may be given in either order, and finds the array
 * entry nearest a value.
 */
package crypto;

import java.util.Arrays;

public final class MathUtils {

    /**
     * Reversed bounds are swapped by recursion: clamp(7, 5, 0) becomes clamp(7, 0, 5) and returns
     * 5.
     */
    public static final int clamp(int x, int min, int max) {
        return (min <= max) ?
                (x < min) ?
                        min : (x > max) ?
                        max : x
                :
                clamp(x, max, min);
    }

    private static float roundSignificant(float val) {
        if ((val == 0) || Float.isNaN(val) || Float.isInfinite(val)) {
            return val;
        }
        float absValue = (val < 0) ? -val : val;
        // Keeps one significant digit for the error message: for 1234.5 the log is 4 and the
        // factor 0.001, giving 1000.
        int log = (int) Math.ceil((float) Math.log10(absValue));
        float factor = (float) (Math.pow(10, 1 - log));
        return Math.round(val * factor) / factor;
    }

    public static final float clamp(float x, float min, float max) {
        // A NaN x fails both comparisons and is returned unchanged as NaN.
        if (min <= max) {
            return (x < min) ?
                    min : (x > max) ?
                    max : x;
        }
        if (!(min > max)) {
            // min and max cannot be ordered, i.e. one of them is NaN
            throw new IllegalArgumentException("Rounded value=" + roundSignificant(x) + ", min=" + roundSignificant(min) + ", max=" + roundSignificant(max));
        }
        return clamp(x, max, min);
    }

    public static final float nearestValue(float value, float[] values) {
        // Sorts the caller's array in place, and an empty array throws. Ties keep the smaller
        // value: 2 against {3, 1, 5} gives 1.
        Arrays.sort(values);
        float minDist = Math.abs(values[0] - value);
        int minDistIndex = 0;
        for (int i = 1; i < values.length; i++) {
            float dist = Math.abs(values[i] - value);
            if (dist < minDist) {
                minDistIndex = i;
                minDist = dist;
            }
        }

        return values[minDistIndex];
    }
}
