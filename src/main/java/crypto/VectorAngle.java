package crypto;

import android.util.FloatMath;

public final class VectorAngle {

	/** should improve performance.. */
	private static LineIntersection reusableIntersection = new LineIntersection();
	private static LineSegmentIntersectionInfo reusableSegmentIntersection = new LineSegmentIntersectionInfo();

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
	 * @param x
	 * @param y
	 * @return Angle in radians, starting at 0.0 in positive X axis and then increasing towards positive Y axis.
	 */
	public static float computeAngle(float x, float y) {
		// The result lies in (-PI, PI]. For example, (0,1) gives PI/2, (0,-1) gives -PI/2, (-1,0)
		// gives PI, and (0,0) gives NaN.
		float dx = x;
		float dy = y;
		float theta;
		float distance = FloatMath.sqrt(dx * dx + dy * dy);

		// Avoid division by zero: a zero-length vector yields NaN
		if (distance > 0f) {
			theta = (float)Math.acos(dx / distance);

			// acos returns NaN for ratios outside [-1, 1]. This throws rather than return such an
			// angle.
			if (theta < 0 || theta > (float)(Math.PI) || Float.isNaN(theta) || Float.isInfinite(theta)) {
				throw new IllegalStateException("Computed angle was: " + theta + " arguments were: 0.0,0.0;" + x + "," + y + ", intermediates: dx=" + dx + ", dy=" + dy + ", distance=" + distance);
			}

			// acos only covers 0..PI, negative dy gives the negative angle
			if (dy < 0) {
				theta = -theta;
			}
		} else {
			// NaN compares false with everything, so callers must test the result with
			// Float.isNaN.
			theta = Float.NaN;
		}
		return theta;
	}

}
