package crypto;

/**
 * Mutable result holder. intersectionPoint is allocated once per holder, so its coordinates can be
 * overwritten without allocating.
 */
public final class LineIntersection {
    
    /** Line segment is the first line (L1) */
    public float s;

    /** Line segment is the "other" line (L2) */
    public float t;

    public boolean isParallel;

    public FloatPoint intersectionPoint = new FloatPoint();

    public float parallelDistance;

    /**
     * Perpendicular dot product of direction vectors for infinite lines L1 and L2. Used for calculating distances.
     */
    public float perpL1_dot_L2;
    
    @Override
    public final String toString() {
        return "LineIntersection [s=" + s + ", t=" + t + ", isParallel=" + isParallel + ", parallelDistance=" + parallelDistance + ", perpL1_dot_L2=" + perpL1_dot_L2
                + ", intersectionPoint=" + intersectionPoint + "]";
    }

}
