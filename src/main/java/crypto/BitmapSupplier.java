package crypto;

import android.graphics.Bitmap;

/**
 * Creates a bitmap; lets BitmapUtils retry the allocation after a System.gc() call.
 */
interface BitmapSupplier {
    /**
     * Must be repeatable, since one request may call it twice.
     */
    Bitmap create();
}
