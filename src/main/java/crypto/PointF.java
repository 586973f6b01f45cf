package crypto;

/**
 * Point held as floats; doubles passed to setLocation lose precision.
 */
public final class PointF extends Point2D
{
    /**
     * The X coordinate of this <code>Point2D</code>.
     */
    public float x;
    
    /**
     * The Y coordinate of this <code>Point2D</code>.
     */
    public float y;
    
    /**
     * Starts at (0,0).
     */
    public PointF() {}
    
    public PointF(float x, float y)
    {
        this.x = x;
        this.y = y;
    }
    
    @Override
    public final double getX()
    {
        return x;
    }
    
    @Override
    public final double getY()
    {
        return y;
    }
    
    @Override
    public final void setLocation(double x, double y)
    {
        this.x = (float) x;
        this.y = (float) y;
    }
    
    /**
     * Sets the location of this <code>Point2D</code> to the
     * specified <code>float</code> coordinates.
     * @param  x,&nbsp;y the coordinates of the new location
     */
    public final void setXY(float x, float y)
    {
        this.x = x;
        this.y = y;
    }
    
    @Override
    public final String toString()
    {
        return "Point2D.Float["+x+", "+y+"]";
    }
}
