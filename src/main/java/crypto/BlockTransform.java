package crypto;

/**
 * One step of a block cipher over a source and a destination block.
 */
interface BlockTransform {
    /**
     * Reads src and writes the result into dest.
     */
    void processBlock(byte[] src, byte[] dest);
}
