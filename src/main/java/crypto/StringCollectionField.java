package crypto;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A field holding a collection of strings, stored as a string array list.
 */
public final class StringCollectionField extends AbstractEmptySetField {
    public StringCollectionField(String fieldName, int typeCode) {
        super(fieldName, typeCode);
    }

    @Override
    protected final void putValue(Bundle bundle, Object value) {
        // Copies into an ArrayList as Bundle requires. Non-String elements are not checked here.
        bundle.putStringArrayList(this.fieldName, new ArrayList(((Collection) value)));
    }
}
