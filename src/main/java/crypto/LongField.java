package crypto;

import android.os.Bundle;

/**
 * A field holding a single long value.
 */
public class LongField extends AbstractMetadataField {
    public LongField(String fieldName, int typeCode) {
        super(fieldName, typeCode);
    }

    @Override
    protected final void putValue(Bundle bundle, Object value) {
        // Value must be a Long. An Integer here throws ClassCastException.
        bundle.putLong(this.fieldName, ((Long) value));
    }
}
