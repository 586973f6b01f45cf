package crypto;

import android.util.FloatMath;

import java.text.DecimalFormat;

/**
 * Storage lives in subclasses through set, getX and getY. add, subtract, normalizeTo and copyFrom
 * modify this instance and return it for chaining.
 */
public abstract class Point2 {

    private static boolean debugChecks = false;
    
    /**
     * Shared DecimalFormat instances are not thread-safe. toString always prints five decimals
     * with an explicit sign, so 1.5 becomes "+1.50000".
     */
    static DecimalFormat formatter;

    static {
        formatter = new DecimalFormat();
        formatter.setMaximumFractionDigits(5);
        formatter.setMinimumFractionDigits(5);
        formatter.setPositivePrefix("+");
    }

    /**
     * Creates the vector pointing from one point to another.
     */
    public Point2(final Point2 from, final Point2 to) {
        // set() is called before subclass fields are initialized, so subclasses must not rely on
        // their own field initializers.
        final float x = to.getX() - from.getX();
        final float y = to.getY() - from.getY();
        set(x, y);
    }

    public Point2() {
    }

    public Point2(final float x, final float y) {
        set(x, y);
    }

    public Point2(final Point2 another) {
        this.copyFrom(another);
    }

    /**
     * Set the coordinates of this vector.
     */
    public abstract Point2 set(float x, float y);
    
    public abstract float getX();
    
    public abstract float getY();

    /**
     * Add the contents of two vectors together
     * 
     * @param v
     *            The vector to add to this one
     */
    public final Point2 add(final Point2 v) {
        set(getX() + v.getX(), getY() + v.getY());
        return this;
    }

    /**
     * Subtract the contents of another vector to this vector
     * 
     * @param v
     *            The vector to subtract from this one
     */
    public final Point2 subtract(final Point2 v) {
        set(getX() - v.getX(), getY() - v.getY());
        return this;
    }

    /**
     * Normalize this vector, setting its magnitude to the given value
     */
    final public Point2 normalizeTo(final float magnitude) {
        // Scales the vector to the given length while keeping its direction. Normalizing (3,4) to
        // 10 gives (6,8). A zero vector throws.
        float len = FloatMath.sqrt(lengthSquared());

        if (len == 0) {
            throw new IllegalStateException("Cannot normalize zero vector");
        }

        set(getX() / len, getY() / len);
        set(getX() * magnitude, getY() * magnitude);
        return this;
    }

    /**
     * Copy the contents of another vector to this vector.
     * 
     * @param from
     *            The source vector to copy from
     */
    public final Point2 copyFrom(final Point2 from) {
        set(from.getX(), from.getY());
        return this;
    }

    /**
     * Calculate the squared magnitude of this vector
     * 
     * @return squared length
     */
    public final float lengthSquared() {
        return (getX() * getX()) + (getY() * getY());
    }

    /**
     * Calculate the distance between two vectors, more efficient than getting the actual distance since the square root can be avoided.
     * 
     * @param o
     *            The other vector to consider
     * @return The squared distance between two vectors
     */
    public final float distanceSquared(final Point2 o) {
        float dx = getX() - o.getX();
        float dy = getY() - o.getY();

        // For (1,1) and (4,5) the result is 9 + 16 = 25.
        return (dx * dx) + (dy * dy);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + Float.floatToIntBits(getX());
        result = prime * result + Float.floatToIntBits(getY());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Point2)) {
            return false;
        }
        Point2 other = (Point2) obj;
        // This compares bit patterns, matching hashCode. NaN equals NaN, but 0.0 and -0.0 differ.
        if (Float.floatToIntBits(getX()) != Float.floatToIntBits(other.getX())) {
            return false;
        }
        if (Float.floatToIntBits(getY()) != Float.floatToIntBits(other.getY())) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "Vector2 [x=" + formatter.format(getX()) + ", y=" + formatter.format(getY()) + "]";
    }


    /**
     * <pre>
     *       	  (y)
     *            90
     * 			   |
     * 180 (-x) ---+---- 0 (+x)
     * 			   |
     *           270
     * 		   (-y)
     * </pre>
     * 
     * @return Angle in radians, starting at 0.0 in positive X axis and then increasing towards positive Y axis (anti-clockwise)
     */
    public final float angle() {
        // Despite the degree diagram, angles below the x axis come back negative, for example
        // -PI/2 rather than 270.
        return VectorAngle.computeAngle(getX(), getY());
    }

}
