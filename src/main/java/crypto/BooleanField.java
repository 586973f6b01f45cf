/*
 * A field that writes its non-null value into a Bundle as a boolean under its own name.
 */
package crypto;

import android.os.Bundle;

/**
 * A field holding a single boolean value.
 */
public class BooleanField extends AbstractMetadataField {
    public BooleanField(String fieldName, int typeCode) {
        super(fieldName, typeCode);
    }

    @Override
    protected final void putValue(Bundle bundle, Object value) {
        // The cast unboxes a Boolean; a value of any other type throws ClassCastException.
        bundle.putBoolean(this.fieldName, ((Boolean) value));
    }
}
