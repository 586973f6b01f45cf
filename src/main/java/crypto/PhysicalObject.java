/*
 * Base for pooled game objects that move over a terrain map, with a sprite-sized collision box, a
 * set of collision points and a tree of attached children. initialize must run before move: it
 * sizes the object from its loaded sprite, places it and resets all state. Each frame move either
 * places an attached object from its tether's parent or runs update, then moves the children and
 * refreshes the bounds. Collision points are rotated about the sprite centre and offset by the
 * position, cached behind dirty flags; the move methods step through positions and test those
 * points against the terrain via isClear.
 */
package crypto;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import dk.bridarel.airattack.game.Game;
import dk.bridarel.airattack.javaalex.awt.geom.AffineTransform;

import java.util.ArrayList;

/**
 * Base class for moving game objects, with collision points that are rotated and translated together with the
 * object.
 */
public class PhysicalObject extends PooledObject {

    // how far the terrain is searched for a gap when the player moves sideways
    private final int MAX_PROBEY = AssetManager.getInstance().getDisplay().getHeight() / 2;

    /**
     * One transform shared by all instances; rotatePoints resets it to identity before each use,
     * so no angle carries over between calls.
     */
    private static final AffineTransform ROTATION = new AffineTransform();

    /**
     * Rectangle compared by overlaps; updateBounds rebuilds it only when boundsDirty is set.
     */
    private final Rect bounds = new Rect();
    /**
     * Fraction of the sprite's width and height kept in the collision box; setSize turns it into
     * insetX and insetY.
     */
    private float scaleX;
    private float scaleY;

    protected int halfWidth;
    protected int halfHeight;

    private float rotation;
    /**
     * Margin trimmed from each side of the box, e.g. width 40 at 0.9 gives 4, so the box spans
     * posX + 4 to posX + 36.
     */
    private int insetX;
    private int insetY;

    int[] spritePixels;

    // Absolute position of the object on the terrain map
    protected float posX;
    protected float posY;

    private int boundsRadius;

    protected float speed;
    protected int width;
    protected int height;
    protected float scale;

    public int layer;

    /**
     * When false, isClear also fails any position whose box extends past the level's left or right
     * edge.
     */
    protected boolean checkBounds;
    private PointF[] points;
    /**
     * Default single collision point, placed at the sprite's bottom centre by initialize.
     */
    private final PointF[] anchorPoints = { new PointF() };
    private PointF[] rotatedPoints;
    private PointF[] translatedPoints;
    /**
     * Left and right side-centre points used by getRearPoint, with their rotated and map-offset
     * copies kept across calls.
     */
    private final PointF[] rearPoints = { new PointF(), new PointF() };
    private final PointF[] rearRotatedPoints = { new PointF(), new PointF() };
    private final PointF[] rearTranslatedPoints = { new PointF(), new PointF() };
    /**
     * Map position of the last impassable point found by isClear.
     */
    int blockedX;
    int blockedY;

    protected Terrain2 terrain;
    protected Game game;
    protected Terrain level;
    protected boolean ignoreCollision;
    boolean stopped;
    protected int state;

    /**
     * The dirty flags let getPoints and getRearPoint reuse cached results; any change of position,
     * size or rotation must set the matching flags.
     */
    private boolean translationDirty;
    private boolean pointsDirty;
    private boolean rotationDirty;
    private boolean boundsDirty;

    /**
     * While set, move places this object relative to the tether's first object instead of calling
     * update.
     */
    Tether parent;
    /**
     * Attached objects that are moved, drawn and stopped together with this one.
     */
    final ArrayList children = new ArrayList();
    /**
     * When false, isClear first fails positions with a negative top or a bottom at or past the
     * highest terrain.
     */
    boolean alwaysCheck;

    /** Basic initialization of object */
    public void init(final Terrain map, final float x, final float y, final boolean centered, final Game game) {
        // Uses layer 10 and a collision box of 90% of the sprite in each direction.
        initialize(map, x, y, centered, game, 10, 0.9f, 0.9f);
    }

    /** Basic initialization of object with terrain, X and Y, and drawing layer */
    public final void initWithLayer(final Terrain map, final float x, final float y, final Game game, final int layer) {
        initialize(map, x, y, true, game, layer, 0.9f, 0.9f);
    }

    public final void initialize(final Terrain map, final float x, final float y, final boolean centered,
            final Game game, final int layer, final float extentX, final float extentY) {
        setPool(game.pools);
        scaleX = extentX;
        scaleY = extentY;
        AssetManager assetManager = AssetManager.getInstance();
        final Bitmap sprite = assetManager.loadBitmap(this);

        // Size is set before setPosition because centred placement subtracts the half sizes, and
        // setSize needs scaleX and scaleY already set.
        setSize(sprite.getWidth(), sprite.getHeight());
        setPosition(x, y, centered);

        this.level = map;
        this.terrain = map.terrainMap;
        this.game = game;
        rotation = 0f;
        speed = game.getScale();

        // Bottom-centre point, e.g. (20, 29) for a 40 by 30 sprite.
        anchorPoints[0].setXY(halfWidth, height - 1);
        setPoints(anchorPoints);
        spritePixels = Renderer.getSpritePixels(this);
        this.layer = layer;
        alwaysCheck = true;
        scale = 1.0f;
        checkBounds = true;
        ignoreCollision = false;
        stopped = false;
        state = 0;
        // All caches are marked stale so the first reads rebuild them; boundsDirty is raised again
        // because setPosition computed the bounds before rotation was reset.
        translationDirty = true;
        pointsDirty = true;
        rotationDirty = true;
        boundsDirty = true;

        // Drops any attachment left over from earlier use of this pooled object.
        parent = null;
        children.clear();
    }

    protected final void setSize(final int w, final int h) {
        width = w;
        height = h;
        halfWidth = w / 2;
        halfHeight = h / 2;

        // bounds radius for the square collision bounds of rotated projectiles
        insetX = Math.round(w - (w * scaleX));
        insetY = Math.round(h - (h * scaleY));
        // Worked example: 40 by 30 at 0.9 gives insets 4 and 3, so (20 + 15 - 7 / 2) / 2 = (35 -
        // 3) / 2 = 16, half the side of the square used for rotated projectiles.
        boundsRadius = (halfWidth + halfHeight - (insetX + insetY) / 2) / 2;

        // Only rotation and point caches are marked here; callers that also move the box set
        // translationDirty and boundsDirty themselves, as shrink and initialize do.
        rotationDirty = true;
        pointsDirty = true;
    }

    /**
     * Set the anchor points on the object relative to rotation-point and render position
     */
    protected final void setPoints(final PointF[] newPoints) {
        // The array is kept by reference; the rotated and translated buffers are reallocated only
        // when the point count differs.
        points = newPoints;
        if ((rotatedPoints == null) || (rotatedPoints.length != points.length)) {
            int length = newPoints.length;
            rotatedPoints = new PointF[length];
            for (int i = 0; i < length; i++) {
                rotatedPoints[i] = new PointF();
            }
        }

        if ((translatedPoints == null) || (translatedPoints.length != points.length)) {
            int length = newPoints.length;
            translatedPoints = new PointF[length];
            for (int i = 0; i < length; i++) {
                translatedPoints[i] = new PointF();
            }
        }
    }

    public final void setPosition(final float x, final float y, final boolean centered) {
        translationDirty = true;
        boundsDirty = true;
        // Centred placement treats (x, y) as the sprite centre, e.g. x 100 with halfWidth 20 puts
        // posX at 80.
        if (centered) {
            this.posX = x - halfWidth;
            this.posY = y - halfHeight;
        } else {
            this.posX = x;
            this.posY = y;
        }
        updateBounds();
    }

    /**
     * Render this object and its children on the given canvas; children on a lower layer are drawn first
     */
    public void draw(final Canvas drawCanvas) {
        ArrayList list = children;
        PhysicalObject kid;
        int listSize = list.size();
        int loop;
        for (loop = 0; loop < listSize; loop++) {
            kid = (PhysicalObject) list.get(loop);
            if (kid.layer < layer) {
                kid.draw(drawCanvas);
            }
        }
        Renderer.drawSpriteOnCanvas(drawCanvas, this);
        for (loop = 0; loop < listSize; loop++) {
            kid = (PhysicalObject) list.get(loop);
            // Children on a layer equal to or above this one are drawn over the sprite in this
            // second loop.
            if (kid.layer >= layer) {
                kid.draw(drawCanvas);
            }
        }
    }

    /**
     * Adds this object to the tether's first object's children, so that object moves, draws and
     * stops it; move reads parent to follow it.
     */
    public final void attachTo(final Tether tether) {
        parent = tether;
        parent.first.children.add(this);
    }

    /**
     * Shrink the object by one pixel in each direction while keeping its centre
     */
    protected final void shrink() {
        translationDirty = true;
        boundsDirty = true;
        // Keeps the centre: 40 to 39 wide drops halfWidth from 20 to 19, so posX grows by 1; 41 to
        // 40 keeps halfWidth 20 and posX unchanged.
        float oldx = posX + halfWidth;
        float oldy = posY + halfHeight;

        setSize(width - 1, height - 1);

        float newx = posX + halfWidth;
        float newy = posY + halfHeight;

        posX -= (newx - oldx);
        posY -= (newy - oldy);
        updateBounds();
    }

    /**
     * Change our rotation
     */
    protected final void addRotation(final float arg) {
        pointsDirty = true;
        rotationDirty = true;
        rotation += arg;
    }

    protected final void setRotation(final float arg) {
        pointsDirty = true;
        rotationDirty = true;
        rotation = arg;
    }

    private void updateBounds() {
        if (boundsDirty) {
            boundsDirty = false;
            Rect r = bounds;
            int limX = insetX;
            int limY = insetY;
            int startY = (int) (posY);
            int startX = (int) (posX);

            // Rotated projectiles get a square of side 2 × boundsRadius about their centre, the
            // same at any angle; everything else uses the inset sprite box and ignores rotation.
            if ((rotation != 0) && (this instanceof Projectile)) {
                int px = startX + halfWidth;
                int py = startY + halfHeight;
                int axisHalf = boundsRadius;
                r.set(px - axisHalf, py - axisHalf, px + axisHalf, py + axisHalf);
            } else {
                r.set(startX + limX, startY + limY, startX + width - limX, startY + height - limY);
            }
        }
    }

    public boolean move() {
        if (!(initialized)) {
            throw new RuntimeException("move called on un-initialized object!");
        }

        // A stopped object neither updates nor moves its children, and reports false.
        if (stopped) {
            return false;
        }

        if (parent != null) {
            PhysicalObject parentObject = parent.first;
            // Facing left mirrors the tether offset across the parent's width: parent at 100,
            // width 50, offsetX 10, childOffsetX 4 and child width 20 give 124; facing right gives
            // 100 + 10 - 4 = 106.
            if (parentObject.isFacingLeft()) {
                setPosition(parentObject.posX + parentObject.width - parent.offsetX - width + parent.childOffsetX, parentObject.posY
                        + parent.offsetY - parent.childOffsetY, false);
            } else {
                setPosition(parentObject.posX + parent.offsetX - parent.childOffsetX, parentObject.posY + parent.offsetY - parent.childOffsetY,
                        false);
            }
            // The base updateAttached throws, so any class that can be attached must override it.
            updateAttached();
        } else {
            update();
        }

        // Children move after the parent so they use its new position; the count is read once, so
        // children added during the loop are first moved next frame.
        ArrayList list = children;
        if (!list.isEmpty()) {
            int counter = list.size();
            for (int kid = 0; kid < counter; kid++) {
                ((PhysicalObject) list.get(kid)).move();
            }
        }
        updateBounds();
        // Reports whether the object is still running, since update may have stopped it.
        return !stopped;
    }

    protected void update() {

    }

    protected void updateAttached() {
        throw new RuntimeException(
                "Unimplemented adapter method ! - should only be invoked on children attachee objects");
    }

    /**
     * Fetch an array of globally translated and rotated points, after applying rotation and translation calculations
     */
    public final PointF[] getPoints() {
        // When pointsDirty is set both steps run; a pure move reuses the rotated points and only
        // redoes the offset. The returned array is reused and overwritten on the next rebuild.
        if (pointsDirty) {
            rotatePoints(points, rotatedPoints, rotation, halfWidth, halfHeight);
            translatePoints(rotatedPoints, translatedPoints, posX, posY);
            pointsDirty = false;
            translationDirty = false;
        } else if (translationDirty) {
            translatePoints(rotatedPoints, translatedPoints, posX, posY);
            translationDirty = false;
        }

        return translatedPoints;
    }

    /**
     * Rotate the source points by the given angle around the given axis and put the result in the destination array
     */
    private static void rotatePoints(final PointF[] pointSource, final PointF[] pointDestination,
            final float angle, final float axisX, final float axisY) {
        final boolean PERFORMANCE_INSTRUMENTATION = Logger.profiling;
        long mark = (PERFORMANCE_INSTRUMENTATION) ? TimingLogger.now() : 0;
        int limit = pointSource.length;

        ROTATION.setToIdentity();
        // Rotation is about (axisX, axisY), which callers pass as the half sizes, so points turn
        // about the sprite centre before being offset.
        ROTATION.rotate(angle, axisX, axisY);
        ROTATION.transform(pointSource, 0, pointDestination, 0, limit);
        if (PERFORMANCE_INSTRUMENTATION) {
            TimingLogger.logTiming(mark, "physics - object.rotating points", 40);
        }
    }

    private static void translatePoints(final PointF[] pointSource, final PointF[] pointDestination,
            final float translateX, final float translateY) {
        long mark = 0;
        final boolean PERFORMANCE_INSTRUMENTATION = Logger.profiling;
        if (PERFORMANCE_INSTRUMENTATION) {
            mark = TimingLogger.now();
        }

        int limit = pointSource.length;
        for (int i = 0; i < limit; i++) {
            pointDestination[i].x = pointSource[i].x + translateX;
            pointDestination[i].y = pointSource[i].y + translateY;
        }
        if (PERFORMANCE_INSTRUMENTATION) {
            TimingLogger.logTiming(mark, "physics - object.translating points", 39.9);
        }
    }

    public final PointF getRearPoint() {
        long mark = 0;
        final boolean PERFORMANCE_INSTRUMENTATION = Logger.profiling;
        if (PERFORMANCE_INSTRUMENTATION) {
            mark = TimingLogger.now();
        }
        PointF point;
        PointF[] source = rearPoints;
        PointF[] scratchpad = rearRotatedPoints;
        PointF[] system = rearTranslatedPoints;

        // The two side-centre points are rotated only when size or rotation changed; the
        // translation is redone each call because posX and posY may have moved.
        if (rotationDirty) {
            source[0].x = 0;
            source[0].y = halfHeight;
            source[1].x = width;
            source[1].y = halfHeight;
            rotatePoints(source, scratchpad, rotation, halfWidth, halfHeight);
            rotationDirty = false;
        }

        // Facing left returns the right side-centre, otherwise the left one; unrotated, a 40 by 30
        // sprite at (100, 50) facing right gives (100, 65).
        if (isFacingLeft()) {
            point = scratchpad[1];
            system[1].x = (point.x) + posX;
            system[1].y = (point.y) + posY;
            point = system[1];
        } else {
            point = scratchpad[0];
            system[0].x = (point.x) + posX;
            system[0].y = (point.y) + posY;
            point = system[0];
        }

        if (PERFORMANCE_INSTRUMENTATION) {
            TimingLogger.logTiming(mark, "physics - object.rear point translating points", 39.8);
        }
        // The returned point is a reused buffer that later calls overwrite.
        return point;
    }

    public final float getCenterX() {
        return posX + halfWidth;
    }

    public final float getCenterY() {
        return posY + halfHeight;
    }

    public final float getBottom() {
        return posY + height;
    }

    public final float getX() {
        return posX;
    }

    public final float getY() {
        return posY;
    }

    /**
     * Shift the object horizontally within the level boundaries and move it onto the nearest terrain gap. Returns 2
     * if moved, 1 if blocked inside the level and 0 if blocked outside the level
     */
    protected final int moveHorizontalPlayer(float arg) {
        long mark = 0;
        final boolean PERFORMANCE_INSTRUMENTATION = Logger.profiling;
        if (PERFORMANCE_INSTRUMENTATION) {
            mark = TimingLogger.now();
        }
        try {
            // The shift is arg times renderer scale times speed, e.g. 1 × 2 × 3 moves 6 pixels.
            arg *= Renderer.getScale();
            float oldPosition = this.posX;
            float currentX;
            float currentY;
            float gapY;

            this.posX += (arg * speed);
            this.translationDirty = true;

            PointF[] test = this.getPoints();

            // Clamped to the level before probing, e.g. width 40 in a level 800 wide caps posX at
            // 760.
            if (this.posX < 0) {
                this.posX = 0;
                translationDirty = true;
                test = this.getPoints();
            } else if ((this.posX + width) >= this.level.width) {
                this.posX = this.level.width - this.width;
                this.translationDirty = true;
                test = this.getPoints();
            }

            // search the terrain for a gap at the object's leading point, within MAX_PROBEY
            gapY = terrain
                    .findNearestGap((int) test[0].x, (int) test[0].y, MAX_PROBEY);
            // A negative result means no gap within MAX_PROBEY; otherwise posY shifts so the first
            // point sits on the gap, e.g. point at y 200 and gap at 196 lift the object by 4.
            if (gapY >= 0) {
                if (gapY != test[0].y) {
                    posY += (gapY - test[0].y);
                    this.translationDirty = true;
                }
                return 2;
            } else {
                // With no gap the horizontal step is undone and the return value is judged from
                // test, which still holds the rejected position.
                this.posX = oldPosition;
                pointsDirty = true;
            }
            currentX = test[0].x;
            currentY = test[0].y;
            return (currentX >= 0 && currentX < this.level.width && currentY >= 0 && currentY < this.level.height) ? 1
                    : 0;
        } finally {
            // Runs on every exit, so bounds are marked stale after both returns.
            boundsDirty = true;
            if (PERFORMANCE_INSTRUMENTATION) {
                TimingLogger.logTiming(mark, "physics - Object.horizontalPlayerMove", 50.5);
            }
        }
    }

    /**
     * Move this object by arg along the X axis, given speed, one pixel at a time - stopping short of collisions.
     * Returns 0 if blocked, 1 if outside the level and 2 otherwise
     */
    protected final int moveHorizontal(float param) {
        long mark = 0;
        final boolean PERFORMANCE_INSTRUMENTATION = Logger.profiling;
        if (PERFORMANCE_INSTRUMENTATION) {
            mark = TimingLogger.now();
        }
        float currentX;
        float currentY;
        try {
            param *= Renderer.getScale();
            float newpos = (this.posX + (param * speed));
            float target;
            int delta;
            target = newpos;
            // A zero move counts as leftward.
            delta = param > 0 ? 1 : -1;
            if (!this.ignoreCollision) {
                // Steps one whole pixel at a time and tests isClear after each; e.g. posX 10,
                // target 13.5 checks 11, 12 and 13, then sets 13.5 without testing the last
                // fraction.
                while (true) {
                    if (delta > 0) {
                        if (((int) (this.posX + delta) < target)) {
                            this.posX += delta;
                        } else {
                            break;
                        }
                    } else {
                        if ((this.posX + delta) > ((int) target)) {
                            this.posX += delta;
                        } else {
                            break;
                        }
                    }

                    this.translationDirty = true;
                    if (!this.isClear()) {
                        // The first blocked step is undone and the move ends with 0, leaving the
                        // object at its last clear step.
                        posX -= delta;
                        return 0;
                    }
                }
            }
            this.translationDirty = true;
            this.posX = newpos;

            currentX = this.posX;
            currentY = this.posY;
            // 2 while any part of the box overlaps the level, 1 once it lies wholly outside.
            return (currentY < this.level.height && currentX + width >= 0 && currentX < this.level.width && posY + height >= 0) ? 2
                    : 1;
        } finally {
            boundsDirty = true;
            if (PERFORMANCE_INSTRUMENTATION) {
                TimingLogger.logTiming(mark, "physics - Object.addToX", 50.1);
            }
        }
    }

    /**
     * Add arg to Y position, checking collision every px along the way - stop when hitting obstacles
     */
    protected final int moveVertical(float param) {
        long mark = 0;
        final boolean PERFORMANCE_INSTRUMENTATION = Logger.profiling;
        if (PERFORMANCE_INSTRUMENTATION) {
            mark = TimingLogger.now();
        }
        float currentY;
        try {
            param *= Renderer.getScale();
            float newpos = (this.posY + (param * speed));
            float target;
            int delta;
            target = newpos;
            delta = (param > 0) ? (1) : (-1);
            // The labelled block lets a step that reaches the target skip the collision exit and
            // fall through to the full placement below.
            check: {
                if (!(this.ignoreCollision)) {
                    float previous;
                    do {
                        if (delta > 0) {
                            if (((int) (this.posY + delta) < target)) {
                                previous = this.posY;
                                this.posY += delta;
                            } else {
                                break check;
                            }
                        } else {
                            if ((this.posY + delta) > (int) target) {
                                previous = this.posY;
                                this.posY += delta;
                            } else {
                                break check;
                            }
                        }
                        this.translationDirty = true;
                    } while (this.isClear());
                    // step back to the last position before the collision
                    this.translationDirty = true;
                    this.posY = previous;
                    return 0;
                }
            }
            this.translationDirty = true;
            this.posY = newpos;
            currentY = this.posY;
            return (currentY < this.level.height && posX + width >= 0 && posX < this.level.width && currentY + height >= 0) ? 2
                    : 1;
        } finally {
            boundsDirty = true;
            if (PERFORMANCE_INSTRUMENTATION) {
                TimingLogger.logTiming(mark, "physics - Object.addToY", 50f);
            }
        }
    }

    /**
     * Tries the whole vertical move in one jump and tests only the end position; if blocked it
     * restores posY and either returns 0 when floatWhileNudging is set or retries pixel by pixel
     * via moveVertical. Otherwise returns 2 inside the level, 1 outside.
     */
    protected final int moveVerticalAggressive(float arg, final boolean floatWhileNudging) {
        long mark = 0;
        final boolean PERFORMANCE_INSTRUMENTATION = Logger.profiling;
        if (PERFORMANCE_INSTRUMENTATION) {
            mark = TimingLogger.now();
        }
        try {
            arg *= Renderer.getScale();

            float oldpos = this.posY;

            this.posY += (arg * speed);
            this.translationDirty = true;

            if (!this.ignoreCollision) {
                if (!this.isClear()) {
                    this.posY = oldpos;
                    this.translationDirty = true;
                    if (floatWhileNudging) {
                        return 0;
                    } else {
                        // arg is already scaled here and moveVertical scales it again, so the
                        // scale is taken back out first.
                        return moveVertical(arg / Renderer.getScale());
                    }
                }
            }

            float currentY = this.posY;
            return (currentY < this.level.height && posX + width >= 0 && posX < this.level.width && currentY + height >= 0) ? 2
                    : 1;
        } finally {
            this.boundsDirty = true;
            if (PERFORMANCE_INSTRUMENTATION) {
                TimingLogger.logTiming(mark, "physics - Object.addToYAgressive", 50);
            }
        }
    }

    /**
     * Decreases posY one pixel at a time until isClear passes, with no step limit.
     */
    final void fallToGround() {
        while (!this.isClear()) {
            this.translationDirty = true;
            this.boundsDirty = true;
            posY = (posY - 1);
        }
    }

    protected final boolean isClear() {
        float left;
        float top;
        top = this.posY;
        left = this.posX;
        // These two tests run even when ignoreCollision is set, which only skips the point tests
        // below.
        if (!alwaysCheck) {
            if (top < 0) {
                return false;
            } else if (top + height >= this.terrain.getHighestTerrain()) {
                return false;
            }
        }

        if (ignoreCollision) {
            return true;
        }

        int levelWidth = level.width;
        boolean result;
        int x;
        int y;
        result = true;
        // Every point is tested even after a failure, so blockedX and blockedY end up holding the
        // last failing one.
        for (PointF point : getPoints()) {
            if (!terrain.isPassable(x = (int) point.x, y = (int) point.y)
                    || (!checkBounds && !((left >= 0) && ((left + width) <= levelWidth)))) {
                blockedX = x;
                blockedY = y;
                result = false;
            }
        }
        return result;
    }

    /**
     * Compares the cached rectangles as last built by updateBounds, not the collision points.
     */
    public final boolean overlaps(final PhysicalObject check) {
        return Rect.intersects(bounds, check.bounds);
    }

    /**
     * Base objects face right; an override also flips tethered children in move and the side
     * chosen by getRearPoint.
     */
    public boolean isFacingLeft() {
        return false;
    }

    public final Rect getBounds() {
        return bounds;
    }

    public final int getWidthValue() {
        return width;
    }

    public final int getHeightValue() {
        return height;
    }

    public void setStopped(final boolean stopStatus) {
        stopped = stopStatus;
        final ArrayList list = children;
        final int childCount = list.size();
        // Children follow this object, stopped or restarted with it.
        for (int loop = 0; loop < childCount; loop++) {
            ((PhysicalObject) list.get(loop)).setStopped(stopStatus);
        }
    }

    public final float getRotationValue() {
        return rotation;
    }

    public final float getHalfWidthValue() {
        return halfWidth;
    }

    public final float getHalfHeightValue() {
        return halfHeight;
    }

}
