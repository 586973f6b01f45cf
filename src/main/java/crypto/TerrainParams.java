package crypto;

/**
 * Per-generation settings: the roughness divisor and the tree and house spacing.
 */
final class TerrainParams
{
    int roughness;
    int treeSpacing;
    int houseSpacing;
    
    final Terrain terrain;
    
    TerrainParams(Terrain terrain)
    {
        this.terrain = terrain;
        
    }
}
