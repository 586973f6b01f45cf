/*
 * Holds destructible terrain as an ARGB_4444 bitmap, a row-major int copy of it in which 0 is
 * empty, and an opaque composite of background with terrain on top that drawTerrain blits. Each
 * edit writes the bitmap, the array or both and keeps the two equal; fillRect, drawSprite and
 * carveCircle also repaint the touched rectangle of the composite, while the other edits leave it
 * stale until rebuildComposite. Passability and surface queries read only the array. A
 * HighestTerrainTracker holds the topmost land row, which computeHighestTerrain advances one row
 * per call.
 */
package crypto;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

public final class Terrain2 {
    /**
     * Selects what carveCircle does to each pixel in the circle; any other opType throws on the
     * first pixel visited.
     */
    static final int CARVE_ANTIALIAS = 0;
    static final int CARVE_BLOW_AWAY = 1;
    static final int CARVE_HIGHLIGHT = 2;

    /**
     * CARVE_ANTIALIAS multiplies each color channel by this factor, so 200 becomes 140.
     */
    private static final double TERRAIN_ANTIALIAS_PERCENT = 0.7;

    // largest carve radius (before scaling) for which loose patches are removed
    private static final float TERRAIN_REMOVE_MAX_RADIUS = 20.0F;
    // extra margin (before scaling) scanned around the carved circle
    private static final float TERRAIN_REMOVE_SCAN_RADIUS = 15.0F;
    private static final float TERRAIN_REMOVE_EDGE_SCAN_RADIUS = 15.0F;

    private final Canvas terrainCanvas, compositeCanvas;
    private final Bitmap terrainBitmap, backgroundBitmap, compositeBitmap;
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint();

    /**
     * Row-major copy of terrainBitmap at index y * width + x, where 0 means empty; queries read
     * only this, so anything drawn through terrainCanvas must be copied back into it.
     */
    private final int[] terrainPixels;

    /**
     * Whether points below the bottom edge count as passable; the side and top edges are always
     * passable.
     */
    private boolean bottomOpen;

    private final int width, height;

    private static final Rect tempRect = new Rect();

    private final HighestTerrainTracker highest;

    public Terrain2(int width, int height) {
        this.width = width;
        this.height = height;

        // ARGB_4444 keeps an alpha channel, so empty terrain pixels are transparent when drawn
        // over the background; the composite is RGB_565 with no alpha.
        terrainBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        compositeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

        terrainCanvas = new Canvas(terrainBitmap);
        compositeCanvas = new Canvas(compositeBitmap);

        backgroundBitmap = AssetManager.getInstance().createBackgroundBitmap(width, height);

        terrainPixels = new int[width * height];

        // The tracker gets this instance so computeHighestTerrain can reach the pixel array
        // through it.
        highest = new HighestTerrainTracker(width, height, this);

        bottomOpen = false;

    }

    public final void setBottomOpen(boolean open) {
        this.bottomOpen = open;
    }

    public final boolean isPassable(int x, int y) {
        final int w = this.width;
        final int h = this.height;
        // Off the left, right or top edge is always passable; only below the bottom depends on
        // bottomOpen.
        if (x < 0 || y < 0 || x >= w) {
            return true;
        } else if (y >= h) {
            return this.bottomOpen;
        } else {
            return terrainPixels[w * y + x] == 0;
        }
    }

    /**
     * If (x, y) is inside and empty, walks down the column and returns the last empty row before
     * the first solid pixel, or the bottom row if none; solid or outside points return y
     * unchanged. Example: rows 5 to 7 empty and row 8 solid, starting at 5, gives 7.
     */
    public final int findSurfaceBelow(int x, int y) {
        int w = this.width;
        int h = this.height;
        int[] pixels = this.terrainPixels;
        if (x >= 0 && y >= 0 && x < w && y < h) {
            int offset = y * w + x;
            if (pixels[offset] == 0) {
                for (y = y + 1; y < h; y++) {
                    if (pixels[offset + w] != 0) {
                        return y - 1;
                    } else {
                        offset += w;
                    }
                }
                return h - 1;
            }
        }
        return y;
    }

    /**
     * Returns y if (x, y) is empty; otherwise checks rows alternately below and above at growing
     * distance, below first, for up to maxSearchDistance steps, and returns the first empty row,
     * or -1 if none is found or the point is outside. Example: rows 9 to 11 solid and row 12
     * empty, starting at 10, gives 12 on the second step.
     */
    public final float findNearestGap(int x, int y, int maxSearchDistance) {
        int w = this.width;
        int h = this.height;
        int[] pixels = this.terrainPixels;

        if (x >= 0 && x < w && y >= 0 && y < h) {
            int startOffset = y * w + x;
            if (pixels[startOffset] == 0) {
                return y;
            }

            y--;
            int topY = y;
            int bottomY = y + 2;

            int topOffset = topY * w + x;
            int bottomOffset = bottomY * w + x;

            for (int i = 0; i < maxSearchDistance; i++) {
                if (bottomY < h) {
                    if (pixels[bottomOffset] == 0) {
                        return bottomY;
                    }
                }

                if (topY >= 0) {
                    if (pixels[topOffset] == 0) {
                        return topY;
                    }
                }

                topY--;
                topOffset -= w;
                bottomY++;
                bottomOffset += w;
            }
        }
        return -1;
    }

    /**
     * Blits the whole composite at the origin, so it shows only what the last composite update or
     * rebuildComposite drew there.
     */
    public final void drawTerrain(Canvas canvas) {
        tempRect.set(0, highest.highestRow, this.width, this.height);

        final long start = Logger.flagW ? TimingLogger.now() : 0;

        Renderer.drawBitmap(canvas, compositeBitmap);

        if (Logger.flagW) {
            TimingLogger.logTiming(start, "draw terrain composite background", 101.5);
        }
    }

    /**
     * Repaints one rectangle of the composite, background first and terrain over it, using the
     * same rectangle as source and destination; reversing the order would hide the terrain.
     */
    private void updateCompositeArea(int leftX, int topY, int rightX, int bottomY) {
        Rect b = tempRect;
        b.set(leftX, topY, rightX, bottomY);

        final long start0 = Logger.flagW ? TimingLogger.now() : 0;

        final Canvas c = compositeCanvas;

        c.drawBitmap(backgroundBitmap, b, b, null);

        if (Logger.flagW) {
            long start = TimingLogger.logTiming(start0, "create composite for draw - update by Area - background", 101.45);
            c.drawBitmap(terrainBitmap, b, b, null);
            TimingLogger.logTiming(start, "create composite for draw - update by Area - terrain", 101.46);
        } else {
            c.drawBitmap(terrainBitmap, b, b, null);
        }
    }

    /**
     * No bounds check: an x at or past width reads the next row's pixel, and an index outside the
     * array throws.
     */
    public final int getPixel(int x, int y) {
        return this.terrainPixels[this.width * y + x];
    }

    /**
     * Copies a rectangle of terrainBitmap into the array and redraws it in the composite; does
     * nothing when the rectangle is empty or starts at or past the right or bottom edge.
     */
    private void refreshArea(int left, int top, int logicalWidth, int logicalHeight) {
        int maxW = this.width, maxH = this.height;
        if (left < maxW && top < maxH && logicalHeight > 0 && logicalWidth > 0) {
            int clampedLeft = left > 0 ? left : 0;
            int clampedTop = top > 0 ? top : 0;

            // Clips width and height at the right and bottom edges: left 90 and width 20 on a
            // surface 100 wide give width 10.
            logicalWidth = left + logicalWidth < maxW ? logicalWidth : maxW - left;
            logicalHeight = top + logicalHeight < maxH ? logicalHeight : maxH - top;

            int[] pixels = terrainPixels;
            // Offset and stride maxW put each pixel at the same array position it has in the
            // bitmap.
            terrainBitmap.getPixels(pixels, clampedTop * maxW + clampedLeft, maxW, clampedLeft, clampedTop, logicalWidth, logicalHeight);

            updateCompositeArea(clampedLeft, clampedTop, clampedLeft + logicalWidth, clampedTop + logicalHeight);
        }
    }

    /**
     * Fills the empty pixels from locY down to the bottom with random palette colors.
     */
    public final void fillWithPalette(int locX, int locY, int houseWidth, final int[] palette) {
        // Rejects strips that start outside the surface or reach the last column; locX +
        // houseWidth must stay below the width.
        int h = this.height, w = this.width;
        if (locX < 0 || locX + houseWidth >= w || locY < 0 || locY >= h) {
            throw new IllegalArgumentException("locX: " + locX + ", locY: " + locY + ", houseWidth: " + houseWidth);
        }

        int[] pixels = this.terrainPixels;

        for (int y = locY; y < h; y++) {
            int offset = y * w + locX;
            for (int i = 0; i < houseWidth; i++) {
                // Only empty pixels get a random color, so existing land keeps its colors.
                if (pixels[offset] == 0) {
                    pixels[offset] = palette[RandomUtil.nextInt(palette.length)];
                }
                offset++;
            }
        }
        // Pushes the whole strip, down to the bottom row, into the bitmap; the composite and the
        // tracker are not updated.
        terrainBitmap.setPixels(pixels, locY * w + locX, w, locX, locY, houseWidth, h - locY);
    }

    /**
     * Draws the rectangle on the bitmap, then reads the area back into the array and composite; a
     * nonzero color counts as added land for the tracker.
     */
    public final void fillRect(int left, int top, int width, int height, int color) {
        highest.updateHighest(top, color != 0);

        Paint p = paint;
        p.setColor(color);
        terrainCanvas.drawRect(left, top, left + width, top + height, p);

        left = left > 0 ? left : 0;

        refreshArea(left, top, width, height);
    }

    /**
     * Takes one entry per column, the count of empty rows above the land: heightmap[x] of 100
     * clears rows 0 to 99 and keeps the texture from row 100 down. The array must hold at least
     * width entries.
     */
    public final void generateFromHeightmap(final int[] heightmap) {
        highest.reset();

        final long start = Logger.flagW ? TimingLogger.now() : 0;

        final int w = this.width, h = this.height;
        int[] pixels = terrainPixels;

        Bitmap texture = AssetManager.getInstance().createTerrainBitmap(w, h);
        texture.getPixels(pixels, 0, w, 0, 0, w, h);

        int offset = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int height = heightmap[x];
                if (height > y) {
                    pixels[offset] = 0;
                }
                offset++;
            }
        }

        // The composite is not redrawn here; rebuildComposite must run before drawTerrain shows
        // the new terrain.
        terrainBitmap.setPixels(pixels, 0, w, 0, 0, w, h);

        if (Logger.flagW) {
            TimingLogger.logTiming(start, "generateImageFromHeightmap", 0.5);
        }
    }

    /**
     * Writes one pixel to both the bitmap and the array so they stay equal, without touching the
     * composite.
     */
    public final void setPixel(int x, int y, int color) {
        highest.updateHighest(y, color != 0);

        terrainBitmap.setPixel(x, y, color);
        terrainPixels[this.width * y + x] = color;
    }

    /**
     * Stamps a sprite into the terrain at its integer position with the same matrix used for
     * screen drawing, then refreshes the covered area.
     */
    public final void drawSprite(PhysicalObject physical) {
        int x = (int) physical.getX();
        int y = (int) physical.getY();

        highest.updateHighest(y, true);

        Bitmap image = AssetManager.getInstance().loadSpriteBitmap(physical);
        Matrix matrix = Renderer.buildSpriteMatrix(physical, x, y, physical.isFacingLeft(), physical.getRotationValue(), image);

        terrainCanvas.drawBitmap(image, matrix, null);
        if (physical.getRotationValue() == 0) {
            refreshArea(x, y, image.getWidth(), image.getHeight());
        } else {
            // A square of side width + height, centred on the sprite centre, holds the image at
            // any rotation because its diagonal is at most that sum. Example: a 30 by 10 image
            // gives a square of side 40 starting 20 left of and 20 above the centre.
            final int size = image.getWidth() + image.getHeight();
            final int halfSize = size / 2;
            refreshArea(((int) physical.getCenterX()) - halfSize, ((int) physical.getCenterY()) - halfSize, size, size);
        }
    }

    public final void drawBitmapScaled(Bitmap bitmap, float scale, int x, int y) {
        highest.updateHighest(y, true);

        final Matrix matrix = this.matrix;
        matrix.reset();
        // Pre-multiplying gives translate after scale, so the bitmap is scaled first and its top
        // left lands at (x, y).
        matrix.preTranslate(x, y);
        matrix.preScale(scale, scale);

        terrainCanvas.drawBitmap(bitmap, matrix, null);
        // Re-reads the whole array because the changed area is not computed; the composite still
        // needs rebuildComposite.
        terrainBitmap.getPixels(terrainPixels, 0, this.width, 0, 0, this.width, this.height);
    }

    /**
     * Changes pixels inside the circle by opType, optionally removes land cut loose by a
     * blow-away, then copies the changed rectangle into the bitmap and composite.
     */
    public final void carveCircle(int centerX, int centerY, int radius, int opType, boolean allowSplittingPatches) {
        long start = 0;
        long innerStart = start = Logger.flagW ? TimingLogger.now() : 0;

        // With fillingLand false the tracker keeps its row.
        highest.updateHighest(centerY - radius, false);

        int w = this.width, h = this.height;
        if (centerX - radius >= w || centerY - radius >= h || centerX + radius < 0 || centerY + radius < 0) {
            return;
        }
        final int radiusSquared = radius * radius;

        int dySquared, dy;

        final int[] pixels = terrainPixels;

        final int firstX = Math.max(0, centerX - radius);
        final int firstY = Math.max(0, centerY - radius);

        final int dirtyWidth = Math.min(w, centerX + radius) - firstX;
        final int dirtyHeight = Math.min(h, centerY + radius) - firstY;

        final int dirtyOffset = firstY * w + firstX;

        // darkening factor for anti-aliasing
        final double percent = TERRAIN_ANTIALIAS_PERCENT;

        for (int y = firstY; y < firstY + dirtyHeight; y++) {
            dy = (y - centerY);
            dySquared = dy * dy;
            int halfDx = radius;
            // Shrinks the half-span until the row's ends fall inside the circle. Example: radius 5
            // and dy 3: 5 gives 34, over 25, then 4 gives 25, so columns centerX - 4 to centerX +
            // 3 change.
            while (halfDx * halfDx + dySquared > radiusSquared && halfDx > 0) {
                halfDx--;
            }

            int i = centerX - halfDx;
            if (i <= 0) {
                i = 0;
            }
            int imax = halfDx + centerX;
            if (imax >= w) {
                imax = w;
            }

            int offset = y * w + i;

            while (i < imax) {
                int old = pixels[offset];

                if (opType == CARVE_BLOW_AWAY) {
                    pixels[offset] = 0x0;
                } else if (opType == CARVE_HIGHLIGHT) {
                    if (old != 0x0) {
                        pixels[offset] = 0xffffaa00;
                    }
                } else if (opType == CARVE_ANTIALIAS) {
                    if (old != 0x0) {
                        final int red = (int) (((old & 0x00ff0000) >> 16) * percent);
                        final int green = (int) (((old & 0x0000ff00) >> 8) * percent);
                        final int blue = (int) (((old & 0x000000ff) >> 0) * percent);
                        // Alpha is forced to opaque and each channel keeps 70 percent, so
                        // 0xff808080 becomes 0xff595959.
                        pixels[offset] = 0xff000000 + (red << 16) + (green << 8) + (blue << 0);
                    }
                } else {
                    throw new RuntimeException("unexpected OP: " + opType);
                }

                i++;
                offset++;
            }
        }

        long midStart = Logger.flagW ? TimingLogger.logTiming(innerStart, "terrain - altered circle", 90.4) : 0;

        boolean compositeFastPath = false;
        int drawOffset = dirtyOffset;
        int drawX = firstX;
        int drawY = firstY;
        int drawWidth = dirtyWidth;
        int drawHeight = dirtyHeight;

        if (opType == CARVE_BLOW_AWAY && allowSplittingPatches) {
            // Only a blow-away can cut pieces loose, so only it runs the patch removal, and only
            // where the caller allows it; the swept area is then drawn too.
            int dirtyMargin = removeDetachedPatches(pixels, centerX, centerY, radius);

            // removeDetachedPatches returns 0 when it skips and otherwise a margin larger than
            // radius, so this tells whether a sweep ran.
            if (dirtyMargin > radius) {
                // update the larger rectangle that was swept for loose patches instead
                drawX = Math.max(0, centerX - dirtyMargin);
                drawY = Math.max(0, centerY - dirtyMargin);

                drawWidth = Math.min(w, centerX + dirtyMargin) - drawX;
                drawHeight = Math.min(h, centerY + dirtyMargin) - drawY;

                drawOffset = drawX + drawY * w;

                if (Logger.flagW) {
                    midStart = TimingLogger.logTiming(midStart, "terrain - altered circle - removed loose patches", 90.9);
                }

                compositeFastPath = true;
            }
        }

        // Copies the changed rectangle from the array into the bitmap; after a sweep it covers the
        // larger swept box.
        terrainBitmap.setPixels(pixels, drawOffset, w, drawX, drawY, drawWidth, drawHeight);

        if (compositeFastPath) {
            updateCompositeArea(drawX, drawY, drawX + drawWidth, drawY + drawHeight);
        } else {
            updateCompositeArea(firstX, firstY, firstX + dirtyWidth, firstY + dirtyHeight);
        }

        if (Logger.flagW) {
            TimingLogger.logTiming(midStart, "terrain - altered circle - set pixels", 91);
            TimingLogger.logTiming(start, "terrain - altered circle total", 91.1);
        }
    }

    /**
     * After blowing a hole in the terrain, there may be isolated patches.
     * <p/>
     * This floodfills to remove them.
     *
     * @return margin: pixels to sweep for diff.
     */
    private int removeDetachedPatches(final int[] pixels, final int centerX, final int centerY, int radius) {
        int margin = 0;

        // the area we need to scan is too large so skip it
        if (radius > (int) (TERRAIN_REMOVE_MAX_RADIUS * Renderer.getScale())) {
            return margin;
        }

        // The box widens the radius by 15 scaled units. Example: scale 1 and radius 20 give margin
        // 35, a box 71 wide and 36 tall covering columns centerX - 35 to centerX + 35 and only
        // rows centerY - 35 to centerY, the part above and level with the centre.
        radius = radius + (int) (TERRAIN_REMOVE_SCAN_RADIUS * Renderer.getScale());
        margin = radius;
        int scanwidth = radius * 2 + 1;
        int scanheight = radius + 1;
        int startX = centerX - margin;
        int startY = centerY - margin;

        final int width = this.width;
        final int height = this.height;

        // A surface resized to a larger scale needs a larger scan box.
        if (Terrain2.visited.length < scanwidth || Terrain2.visited[0].length < scanheight) {
            Terrain2.visited = new boolean[scanwidth][scanheight];
        }
        // Each marked cell pushes its four neighbours (8 ints) on top of the border runs, so the
        // queue grows with the scan box.
        if (Terrain2.queue.length < (scanwidth + 1) * (scanheight + 1) * 8) {
            // Example: the 71 by 36 box needs 72 * 37 * 8 = 21312 ints, more than the initial
            // 20000, so the queue grows.
            Terrain2.queue = new int[(scanwidth + 1) * (scanheight + 1) * 8];
        }
        final boolean[][] visited = Terrain2.visited;
        final int[] queue = Terrain2.queue;

        final int edgeScanRadius = (int) (TERRAIN_REMOVE_EDGE_SCAN_RADIUS * Renderer.getScale());

        int qindex = 0; // used to compute num items in queue.
        int qpos = 0; // used to track position in queue

        int scangw = scanwidth - 1;
        int scangh = scanheight - 1;
        int scanwm2 = scangw - 1;
        int scanhm2 = scangh - 1;

        // Clears the inner cells and marks the border as visited, so the flood never enters it;
        // this keeps every neighbour index inside the array and leaves border pixels out of the
        // clearing pass.
        for (int x = 1; x < scangw; x++) {
            for (int y = 1; y < scangh; y++) {
                visited[x][y] = false;
            }
            visited[x][0] = true;
            visited[x][scangh] = true;
        }

        for (int y = 0; y < scanheight; y++) {
            visited[0][y] = true;
            visited[scangw][y] = true;
        }

        // run inwards from both ends of the last inner row
        for (int i = 1; i <= edgeScanRadius; i++) {
            queue[qindex++] = i;
            queue[qindex++] = scanhm2;
            queue[qindex++] = scangw - i;
            queue[qindex++] = scanhm2;
        }

        // run along the first inner row
        for (int x = 1; x < scangw; x++) {
            queue[qindex++] = x;
            queue[qindex++] = 1;
        }

        // run along the left and right inner edges of the visited array
        for (int y = 1; y < scangh; y++) {
            queue[qindex++] = 1;
            queue[qindex++] = y;
            queue[qindex++] = scanwm2;
            queue[qindex++] = y;
        }

        // Keeps room for one full set of four pushes (8 ints); the queue is sized so that the
        // flood reaches all land connected to the box's border.
        int queuequittingpoint = queue.length - 8;

        // Breadth-first flood: popped slots are never reused, so qpos catches up with qindex only
        // when no pushes remain.
        while (qindex > qpos) {
            // pop
            int virtualX = queue[qpos++];
            int virtualY = queue[qpos++];

            // Cells that are outside the surface or empty are not marked and do not spread the
            // flood; solid cells reached from a seed are marked as kept.
            if (!visited[virtualX][virtualY]) {
                int x = virtualX + startX;
                int y = virtualY + startY;
                if (x >= 0 && y >= 0 && x < width && y < height) {
                    final int pix = pixels[x + y * width];
                    if (pix != 0) {
                        visited[virtualX][virtualY] = true;

                        // stop pushing when the queue is nearly full
                        if (qindex < queuequittingpoint) {
                            // push
                            queue[qindex++] = virtualX;
                            queue[qindex++] = virtualY - 1;

                            queue[qindex++] = virtualX;
                            queue[qindex++] = virtualY + 1;

                            queue[qindex++] = virtualX - 1;
                            queue[qindex++] = virtualY;

                            queue[qindex++] = virtualX + 1;
                            queue[qindex++] = virtualY;
                        }
                    }
                }
            }
        }

        // visited now has all the filled patches. Blow away all other
        // pixels
        for (int i = 1; i < scanheight; i++) {
            int y = i + startY;
            int offset = y * width;
            for (int j = 1; j < scanwidth; j++) {
                int x = j + startX;
                // Any solid cell the flood did not reach is cleared, including land in the middle
                // of the last inner row that joins no kept edge.
                if (!visited[j][i]) {
                    if (x >= 0 && y >= 0 && x < width && y < height) {
                        if (pixels[x + offset] != 0x0) {
                            pixels[x + offset] = 0x0;
                        }
                    }
                }
            }
        }
        return margin;
    }

    /**
     * Scans one row per call while a rescan is pending: highestRow takes scanRow, land anywhere in
     * that row ends the scan, and scanRow always advances. Example: rows 0 to 2 empty and row 3
     * solid take four calls and end with highestRow 3.
     */
    public final void computeHighestTerrain() {
        if (this.highest.needsScan) {
            long start = Logger.flagW ? TimingLogger.now() : 0;

            try {
                this.highest.highestRow = this.highest.scanRow;
                if (this.highest.scanRow < this.highest.height) {
                    int w = this.highest.width;
                    int offset = this.highest.scanRow * w;
                    int[] pixels = this.highest.terrain.terrainPixels;

                    for (int i = offset, imax = offset + w; i < imax; i++) {
                        if (pixels[i] != 0) {
                            this.highest.needsScan = false;
                            break;
                        }
                    }
                    this.highest.scanRow++;
                } else {
                    this.highest.needsScan = false;
                }
            } finally {
                if (Logger.flagW) {
                    TimingLogger.logTiming(start, "computeHighestTerrain, computed", 54.2);
                }
            }
        }

    }

    /**
     * Current only after computeHighestTerrain has finished a pending scan; until then it is the
     * row being scanned.
     */
    public final int getHighestTerrain() {
        return this.highest.highestRow;
    }

    /**
     * Redraws the whole composite, background then terrain; needed after edits that leave it
     * stale, such as setPixel or generateFromHeightmap.
     */
    public final void rebuildComposite() {
        long start0 = Logger.flagW ? TimingLogger.now() : 0;

        Canvas c = compositeCanvas;

        c.drawBitmap(backgroundBitmap, 0, 0, null);

        if (Logger.flagW) {
            long start = TimingLogger.logTiming(start0, "create composite for draw - draw background", 101.48);
            c.drawBitmap(terrainBitmap, 0, 0, null);
            TimingLogger.logTiming(start, "create composite for draw - draw terrain", 101.495);
        } else {
            c.drawBitmap(terrainBitmap, 0, 0, null);
        }

    }

    /**
     * Sized for the largest scanned radius at the current scale, so Renderer.getScale() must be
     * valid when Terrain2 is first loaded or class init throws; grown when the scale grows.
     */
    private static boolean[][] visited = new boolean[((int) (TERRAIN_REMOVE_MAX_RADIUS * Renderer.getScale()) + (int) (TERRAIN_REMOVE_SCAN_RADIUS * Renderer.getScale())) * 2 + 1][(int) (TERRAIN_REMOVE_MAX_RADIUS * Renderer.getScale()) + (int) (TERRAIN_REMOVE_SCAN_RADIUS * Renderer.getScale()) + 1];
    /**
     * Flood-fill queue of x, y pairs, grown in removeDetachedPatches when a box needs more; both
     * scratch arrays are shared by every Terrain2, so concurrent carves would overwrite each
     * other's state.
     */
    private static int[] queue = new int[20000];

}
