package crypto;

/**
 * A marker interface.
 */
public interface MetadataMarker {
}
