package crypto;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A field holding a collection of parcelable values, stored as a parcelable array list.
 */
public class CollectionField extends AbstractEmptySetField {
    public CollectionField(String fieldName, int typeCode) {
        super(fieldName, typeCode);
    }

    @Override
    protected final void putValue(Bundle bundle, Object value) {
        // Copies into a new ArrayList because Bundle requires that type. Elements must be
        // Parcelable.
        bundle.putParcelableArrayList(this.fieldName, new ArrayList(((Collection) value)));
    }
}
