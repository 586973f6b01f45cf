/*
 * Decodes one resource without density scaling, using the shared BitmapUtils.noScaleOptions on SDK
 * 4 and above; lower levels use the overload without options.
 */
package crypto;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

final class ResourceBitmapLoader implements BitmapSupplier {
    final Resources resources;
    final int resId;

    ResourceBitmapLoader(Resources res, int id) {
        this.resources = res;
        this.resId = id;
    }

    public final Bitmap create() {
        return SdkVersion.SDK_VERSION >= 4 ? BitmapFactory.decodeResource(resources, resId, BitmapUtils.noScaleOptions) : BitmapFactory.decodeResource(resources, resId);
    }
}
