/*
 * Copies an asset's id and key once, at construction, so later reads never go back to the source
 * asset.
 */
package crypto;

/**
 * A data item asset copied out of its holder row.
 */
public final class DataItemAssetEntity implements DataItemAssetInfo {
    private final String assetId;
    private final String assetKey;

    public DataItemAssetEntity(DataItemAssetInfo asset) {
        assetId = asset.getAssetId();
        assetKey = asset.getAssetKey();
    }

    public final String getAssetId() {
        return assetId;
    }

    public final String getAssetKey() {
        return assetKey;
    }

    /**
     * Already a copy, so freezing returns this same object.
     */
    public final Object freeze() {
        return this;
    }
}
