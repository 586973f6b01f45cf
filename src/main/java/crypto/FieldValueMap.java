/*
 * Wraps one public, mutable HashMap that callers use directly.
 */
package crypto;

import java.util.HashMap;
import java.util.Map;

public final class FieldValueMap {
    public final Map values;

    public FieldValueMap() {
        super();
        this.values = new HashMap();
    }
}
