/*
 * Pooled record linking two PhysicalObjects, with offsets for each end. init assigns every field
 * and the owning pool, with no checks on its arguments.
 */
package crypto;

/**
 * A temporary connection between two objects
 */
public class Tether extends PooledObject
{
    // Location of the tether on the object
    public float offsetX;
    public float offsetY;
    
    public PhysicalObject first;
    public PhysicalObject second;
    
    public float childOffsetX;
    public float childOffsetY;
    
    public final void init(PoolRegistry pool, PhysicalObject first, PhysicalObject second, float offsetX, float offsetY, float childOffsetX, float childOffsetY)
    {
        // Every field is overwritten here, so a reused tether keeps nothing from its previous use.
        this.setPool(pool);
        
        this.second = second;
        this.first = first;
        
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        
        this.childOffsetX = childOffsetX;
        this.childOffsetY = childOffsetY;
    }
}
