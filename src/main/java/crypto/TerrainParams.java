package crypto;

/**
 * Per-generation settings; slope is the tree spacing and baseHeight the house spacing.
 */
final class TerrainParams
{
    int type;
    int slope;
    int baseHeight;
    
    final Terrain terrain;
    
    TerrainParams(Terrain terrain)
    {
        this.terrain = terrain;
        
    }
}
