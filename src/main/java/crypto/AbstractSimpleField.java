package crypto;

/**
 * An abstract base class for metadata fields that support only their own name.
 */
public abstract class AbstractSimpleField extends AbstractMetadataField {
    /**
     * Supported names hold only this field's own name, and related names are empty.
     */
    public AbstractSimpleField(String fieldName, int typeCode) {
        super(fieldName, typeCode);
    }
}
