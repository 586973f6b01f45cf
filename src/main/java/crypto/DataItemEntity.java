/*
 * Copies a data item's uri, data and asset map at construction, replacing each asset with its
 * freeze() result. The data array is kept as getData returned it.
 */
package crypto;

import android.net.Uri;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A data item copied out of its holder rows, with its assets frozen too.
 */
public final class DataItemEntity implements DataItemInfo {
    private final Uri uri;
    private final byte[] data;
    private final Map assetMap = new HashMap();

    public DataItemEntity(DataItemInfo item) {
        uri = item.getUri();
        data = item.getData();
        for (Iterator it = item.getAssetMap().entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            // Keys are kept as they are; for DataItemAssetEntity values, freeze returns the value
            // itself. The copy iterates in HashMap order, not in the source's order.
            assetMap.put(entry.getKey(), ((DataItemAssetInfo) entry.getValue()).freeze());
        }
    }

    public final Uri getUri() {
        return uri;
    }

    public final byte[] getData() {
        return data;
    }

    public final Map getAssetMap() {
        return assetMap;
    }

    public final Object freeze() {
        return this;
    }
}
