package crypto;

/**
 * An asset of a data item: its id and the key it is stored under.
 */
public interface DataItemAssetInfo {
    String getAssetId();

    String getAssetKey();

    /**
     * The entities in this package return themselves.
     */
    Object freeze();
}
