/*
 * Concrete Point2 that keeps its coordinates in two private float fields, which the inherited
 * vector operations read and write through set, getX and getY.
 */
package crypto;

public final class FloatPoint extends crypto.Point2 {

    public static final FloatPoint ZERO = new FloatPoint(0f, 0f);
    public static final FloatPoint ONE = new FloatPoint(1f, 1f);

    public static final FloatPoint UNIT_X = new FloatPoint(1f, 0f);
    public static final FloatPoint UNIT_Y = new FloatPoint(0f, 1f);

    public FloatPoint(final Point2 from, final Point2 to) {
        super(from, to);
    }

    public FloatPoint(float x, float y) {
        super(x, y);
    }

    public FloatPoint() {
        super();
    }

    public FloatPoint(Point2 vector) {
        super(vector);
    }

    /**
     * No initializer here: Point2's constructors call set() before this class's field initializers
     * run, so an initializer would overwrite those values.
     */
    private float xCoord;

    private float yCoord;

    @Override
    public final Point2 set(final float x, final float y) {
        this.xCoord = x;
        this.yCoord = y;
        return this;
    }

    @Override
    public final float getX() {
        return xCoord;
    }

    @Override
    public final float getY() {
        return yCoord;
    }

}
