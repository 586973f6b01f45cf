package crypto;

import android.os.Bundle;

import java.util.Date;

/**
 * A field holding a single {@code Date}, stored as milliseconds.
 */
public class DateField extends AbstractSimpleField {
    public DateField(String fieldName, int typeCode) {
        super(fieldName, typeCode);
    }

    @Override
    protected final void putValue(Bundle bundle, Object value) {
        // Stores epoch milliseconds as a long, so the Bundle holds a long, not a Date.
        bundle.putLong(this.fieldName, ((Date) value).getTime());
    }
}
