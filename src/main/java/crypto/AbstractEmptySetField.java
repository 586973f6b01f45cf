package crypto;

import java.util.Collections;

/**
 * An abstract base class for metadata fields whose supported and related name sets are empty.
 */
public abstract class AbstractEmptySetField extends AbstractMetadataField {
    /**
     * Both name sets are empty, not the singleton of the field's own name that the two-argument
     * base constructor would give.
     */
    public AbstractEmptySetField(String fieldName, int typeCode) {
        super(fieldName, Collections.emptySet(), Collections.emptySet(), typeCode);
    }
}
