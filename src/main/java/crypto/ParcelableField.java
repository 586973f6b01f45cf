/*
 * An abstract field that writes its non-null value into a Bundle as a Parcelable, with the
 * supported and related name sets supplied by subclasses.
 */
package crypto;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.Collection;

/**
 * A field holding a single {@link Parcelable} value.
 */
public abstract class ParcelableField extends AbstractMetadataField {
    public ParcelableField(String fieldName, Collection supportedNames, Collection relatedNames, int typeCode) {
        super(fieldName, supportedNames, relatedNames, typeCode);
    }

    @Override
    protected final void putValue(Bundle bundle, Object value) {
        bundle.putParcelable(this.fieldName, ((Parcelable) value));
    }
}
