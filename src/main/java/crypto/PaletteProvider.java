/*
 * Builds explosion palettes by linear blending: getColors spreads 16 shades evenly over the given
 * key colours, mixing each channel of the two nearest keys. getSource hands out the shared key
 * array itself.
 */
package crypto;

/**
 * Explosion colours: the key colours of the source, blended into a palette of 16 shades.
 */
public final class PaletteProvider {
    private static final PaletteProvider instance = new PaletteProvider();

    private final int[] source = { 0xFFFFFF66, 0xFFFFAA00, 0xFFFF5500, 0xFFAA1100, 0xFF333333 };

    public static PaletteProvider getInstance() {
        return instance;
    }

    public int[] getSource() {
        return source;
    }

    public int[] getColors(int[] keys) {
        int[] colors = new int[16];
        for (int i = 0; i < colors.length; i++) {
            // Position of shade i on the key scale: with 5 keys, i = 5 gives 5 * 4 / 15 = 1.33, so
            // keys 1 and 2 are blended with f = 0.33.
            float at = i * (keys.length - 1) / (float) (colors.length - 1);
            // Clamped so the last shade uses keys n-2 and n-1 with f = 1, giving exactly the last
            // key. keys needs at least two entries; with one, k is -1 and indexing fails.
            int k = Math.min((int) at, keys.length - 2);
            float f = at - k;
            int a = keys[k];
            int b = keys[k + 1];
            // Alpha is forced opaque, and only the blue, green and red bytes are blended, so the
            // keys' alpha is ignored.
            int color = 0xFF000000;
            for (int shift = 0; shift < 24; shift += 8) {
                int ca = (a >> shift) & 0xFF;
                int cb = (b >> shift) & 0xFF;
                color |= Math.round(ca + (cb - ca) * f) << shift;
            }
            colors[i] = color;
        }
        return colors;
    }
}
