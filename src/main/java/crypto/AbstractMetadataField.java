/*
 * Base for metadata fields that write one value into an Android Bundle under the field's own name.
 * writeToBundle requires a destination, stores a null value itself as a null string entry, and
 * passes any other value to the subclass's putValue, so subclasses never receive null. The name,
 * the two name sets and the type code are fixed at construction and never change.
 */
package crypto;

import android.os.Bundle;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * An abstract base class for metadata fields.
 */
public abstract class AbstractMetadataField implements MetadataField {
    private final int typeCode;
    private final Set supportedNames;
    private final Set relatedNames;
    public final String fieldName;

    public AbstractMetadataField(String fieldName, Collection supportedNames, Collection relatedNames, int typeCode) {
        this.fieldName = (String) NullChecks.checkNotNull(fieldName, "fieldName");
        // Copying into a new HashSet first means later changes to the caller's collection don't
        // show through here, and duplicate names collapse into one.
        this.supportedNames = Collections.unmodifiableSet(new HashSet(supportedNames));
        this.relatedNames = Collections.unmodifiableSet(new HashSet(relatedNames));
        this.typeCode = typeCode;
    }

    @Override
    public final String getFieldName() {
        return this.fieldName;
    }

    public AbstractMetadataField(String fieldName, int typeCode) {
        this.fieldName = (String) NullChecks.checkNotNull(fieldName, "fieldName");
        // This form supports only the field's own name and has no related names.
        this.supportedNames = Collections.singleton(fieldName);
        this.relatedNames = Collections.emptySet();
        this.typeCode = typeCode;
    }

    protected abstract void putValue(Bundle bundle, Object value);

    @Override
    public final void writeToBundle(Object value, Bundle dest) {
        NullChecks.checkNotNull(dest, "bundle");
        if(value == null) {
            // A string entry is used whatever the field's type, so the key is present with a null
            // value.
            dest.putString(this.fieldName, null);
        } else {
            this.putValue(dest, value);
        }

    }

    @Override
    public String toString() {
        return this.fieldName;
    }
}
