/*
 * Stand-in for the bundled port of java.awt.geom.AffineTransform (outside code): identity, rotation
 * about a point and transform of crypto.Point2D arrays.
 */
package dk.bridarel.airattack.javaalex.awt.geom;

import crypto.Point2D;

public class AffineTransform {

    // x' = m00 * x + m01 * y + m02 ; y' = m10 * x + m11 * y + m12
    private double m00 = 1, m01, m02, m10, m11 = 1, m12;

    /** Resets to the identity transform. */
    public void setToIdentity() {
        m00 = 1;
        m01 = 0;
        m02 = 0;
        m10 = 0;
        m11 = 1;
        m12 = 0;
    }

    /** Concatenates a rotation by theta radians about the anchor point (ax, ay). */
    public void rotate(double theta, double ax, double ay) {
        double cos = Math.cos(theta);
        double sin = Math.sin(theta);
        // rotation about the anchor: translate(ax, ay) * rotate(theta) * translate(-ax, -ay)
        double r02 = ax - cos * ax + sin * ay;
        double r12 = ay - sin * ax - cos * ay;
        double n00 = m00 * cos + m01 * sin;
        double n01 = -m00 * sin + m01 * cos;
        double n02 = m00 * r02 + m01 * r12 + m02;
        double n10 = m10 * cos + m11 * sin;
        double n11 = -m10 * sin + m11 * cos;
        double n12 = m10 * r02 + m11 * r12 + m12;
        m00 = n00;
        m01 = n01;
        m02 = n02;
        m10 = n10;
        m11 = n11;
        m12 = n12;
    }

    /** Transforms n points of src from srcOff into the existing points of dst from dstOff. */
    public void transform(Point2D[] src, int srcOff, Point2D[] dst, int dstOff, int n) {
        for (int i = 0; i < n; i++) {
            Point2D p = src[srcOff + i];
            double x = p.getX();
            double y = p.getY();
            dst[dstOff + i].setLocation(m00 * x + m01 * y + m02, m10 * x + m11 * y + m12);
        }
    }
}
