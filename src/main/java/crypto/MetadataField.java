package crypto;

import android.os.Bundle;

/**
 * A named metadata field that writes its value into a Bundle under its name.
 */
public interface MetadataField {
    String getFieldName();

    /**
     * Writes under getFieldName(), so two fields with one name overwrite each other.
     */
    void writeToBundle(Object value, Bundle bundle);
}
