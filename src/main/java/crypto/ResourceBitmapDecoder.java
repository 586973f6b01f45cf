/*
 * Decodes one resource with the caller's options on each create call, so BitmapUtils can rerun the
 * same decode after an out-of-memory failure.
 */
package crypto;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

final class ResourceBitmapDecoder implements BitmapSupplier {
    final Resources resources;
    final int resId;
    final BitmapFactory.Options options;

    ResourceBitmapDecoder(Resources res, int id, BitmapFactory.Options options) {
        this.resources = res;
        this.resId = id;
        this.options = options;
    }

    public final Bitmap create() {
        return BitmapFactory.decodeResource(resources, resId, options);
    }
}
