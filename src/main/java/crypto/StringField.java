/*
 * A field that writes its non-null value into a Bundle as a String under its own name.
 */
package crypto;

import android.os.Bundle;

public class StringField extends AbstractMetadataField {
    public StringField(String fieldName, int typeCode) {
        super(fieldName, typeCode);
    }

    @Override
    protected final void putValue(Bundle bundle, Object value) {
        bundle.putString(this.fieldName, ((String) value));
    }
}
