/*
 * Creates and decodes bitmaps through BitmapSupplier objects, so each allocation can be tried
 * twice: once normally, and again after an OutOfMemoryError and two garbage-collection requests.
 * The two decodeResource overloads turn a null decode result into a BadInstallException, treating
 * it as a missing or damaged resource.
 */
package crypto;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import dk.lantevik.androidapi4.BitmapFactoryOptionsSdk4;
import dk.lantevik.trace.BadInstallException;

public final class BitmapUtils {

    public static final Bitmap.Config ARGB_8888, RGB_565;
    /**
     * Shared options with density scaling turned off; ResourceBitmapLoader reuses this one
     * instance for every decode on SDK 4 and above.
     */
    static final BitmapFactory.Options noScaleOptions = new BitmapFactory.Options();

    static {
        BitmapFactoryOptionsSdk4.setInScaled(noScaleOptions, false);

        ARGB_8888 = Bitmap.Config.ARGB_8888;
        RGB_565 = Bitmap.Config.RGB_565;
    }

    private static Bitmap createBitmapWithRetry(BitmapSupplier supplier) {
        Bitmap bitmap;
        try {
            bitmap = supplier.create();
        } catch (OutOfMemoryError e) {
            Logger.warn("GameStudio", "Was out of memory, will retry bitmap allocation after GC: ", e);
            System.gc();
            System.gc();
            bitmap = supplier.create();
        }
        return bitmap;
    }

    public static Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        return createBitmapWithRetry(new BitmapCreator(width, height, config));
    }

    public static Bitmap decodeResource(Resources resources, int resId, BitmapFactory.Options options) {
        if (resources == null) throw new IllegalStateException("Resources was null");
        Bitmap result = createBitmapWithRetry(new ResourceBitmapDecoder(resources, resId, options));
        // A null result is expected when only the bounds are decoded, so only a null from a full
        // decode counts as a failure.
        if (result == null && !options.inJustDecodeBounds) {
            throw new BadInstallException("resource 0x" + Integer.toHexString(resId) + " decoded to a null bitmap, " + options.inJustDecodeBounds);
        }
        return result;
    }

    public static Bitmap decodeResource(Resources resources, int resId) {
        if (resources == null) throw new IllegalStateException("Resources was null");
        Bitmap result = createBitmapWithRetry(new ResourceBitmapLoader(resources, resId));
        if (result == null) {
            throw new BadInstallException("resource 0x" + Integer.toHexString(resId) + " decoded to a null bitmap, " + BitmapUtils.noScaleOptions.inJustDecodeBounds);
        }
        return result;
    }
}
