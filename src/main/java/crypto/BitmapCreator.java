/*
 * Allocates a blank bitmap of a fixed size and config on each create call, so BitmapUtils can
 * repeat the allocation after running out of memory.
 */
package crypto;

import android.graphics.Bitmap;

final class BitmapCreator implements BitmapSupplier {
    final Bitmap.Config config;
    final int width, height;

    BitmapCreator(int width, int height, Bitmap.Config config) {
        this.width = width;
        this.height = height;
        this.config = config;
    }

    public final Bitmap create() {
        return Bitmap.createBitmap(width, height, config);
    }
}
