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
    
    public float speedX;
    public float speedY;
    
    public final void init(PoolRegistry pool, PhysicalObject first, PhysicalObject second, float offsetX, float offsetY, float speedX, float speedY)
    {
        this.setPool(pool);
        
        this.second = second;
        this.first = first;
        
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        
        this.speedX = speedX;
        this.speedY = speedY;
    }
}
