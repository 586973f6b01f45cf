package crypto;

/**
 * Mutable result holder with one preallocated intersectionPoint. toString leaves that point out.
 */
public final class LineSegmentIntersectionInfo {
    public float s;

    public float t;

    public boolean isParallel;

    public FloatPoint intersectionPoint = new FloatPoint();

    public float distance;
    
    /** Perpendicular dot product of direction vectors for infinite lines L1 and L2. Used for calculating distances. */
    public float perpL1_dot_L2;

    @Override
    public final String toString() {
        return "LineSegmentIntersectionInfo [s=" + s + ", t=" + t + ", isParallel=" + isParallel + ", distance=" + distance
                + ", perpL1_dot_L2=" + perpL1_dot_L2 + "]";
    }    
}
