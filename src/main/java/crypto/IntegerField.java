/*
 * A field that writes its non-null value into a Bundle as an int under its own name.
 */
package crypto;

import android.os.Bundle;

public final class IntegerField extends AbstractMetadataField {
    public IntegerField(String fieldName, int typeCode) {
        super(fieldName, typeCode);
    }

    @Override
    protected final void putValue(Bundle bundle, Object value) {
        bundle.putInt(this.fieldName, ((Integer) value));
    }
}
