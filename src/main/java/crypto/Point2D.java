/*
 * Abstract 2D point whose equality and hash are built only from getX and getY, so points of any
 * subclass with equal coordinates compare equal.
 */
package crypto;

/**
 * Simplified version of java.awt.geom.Point2D
 */
public abstract class Point2D implements Cloneable
{
    protected Point2D()
    {
    }
    
    public abstract double getX();
    
    public abstract double getY();
    
    public abstract void setLocation(double x, double y);
    
    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // Unreachable in practice, since the class implements Cloneable.
            throw new InternalError();
        }
    }
    
    public int hashCode()
    {
        long bits = Double.doubleToLongBits(getX());
        bits ^= Double.doubleToLongBits(getY()) * 31;
        // The bits of y are multiplied by 31 before being XORed with those of x; then the high and
        // low halves of the 64-bit value are XORed into an int.
        return (((int) bits) ^ ((int) (bits >> 32)));
    }
    
    public boolean equals(Object obj)
    {
        if (obj instanceof Point2D)
        {
            Point2D p2d = (Point2D) obj;
            return (getX() == p2d.getX()) && (getY() == p2d.getY());
        }
        else
        {
            return super.equals(obj);
        }
    }
}
