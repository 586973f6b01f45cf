package crypto;

import android.net.Uri;

import java.util.Map;

/**
 * A data item: its uri, its payload and its assets by key.
 */
public interface DataItemInfo {
    Uri getUri();

    byte[] getData();

    /**
     * A raw map whose values DataItemEntity reads as DataItemAssetInfo.
     */
    Map getAssetMap();

    Object freeze();
}
