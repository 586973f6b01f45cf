/*
 * Draws text, bitmaps, sprites, rectangles and a progress bar onto a Canvas, sizing text and the
 * bar by a static scale derived from screen height. Building a Renderer sets that scale and sets
 * up the shared text paint, so it must happen before any call to getScale. The helpers are static
 * and share static Paint and Matrix objects, so each call sets the paint fields it relies on
 * before drawing.
 */
package crypto;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

import dk.bridarel.airattack.AirAttackActivity;

/**
 * Drawing helpers for bitmaps, text and rectangles, scaled to the screen height.
 */
public final class Renderer extends RendererBase {
    /**
     * Shared by every instance; the latest constructor call sets it.
     */
    private static float scale;

    /**
     * Reused across calls; each helper sets the fields it needs before drawing.
     */
    private static final Paint fillPaint = new Paint();
    private static final Paint textPaint = new Paint();
    private static final Paint alphaPaint = new Paint();

    private final int width, height;

    public Renderer(int width, int height, AirAttackActivity context) {
        this.width = width;
        this.height = height;
        // Scale is screen height over 480, never below 1: height 960 gives 2.0, height 320 gives
        // 1.0.
        Renderer.scale = Math.max(1, height / 480.0f);

        textPaint.setColor(0xFFFFFFFF);
        textPaint.setAntiAlias(true);
        Typeface typeface = context.getTypeface();

        textPaint.setTypeface(typeface);
    }

    /**
     * Draws a bar 40 by 2 units times scale, centred on (centerx, centery), with the leading
     * fraction in color and the rest white. Example: scale 2 and percentage 0.25 give an 80 by 4
     * bar, 20 pixels colored and 60 white.
     */
    public static void drawProgressBar(Canvas canvas, int centerx, int centery, float percentage, int color) {
        float scale = getScale();

        int width = (int) (40 * scale);
        int height = (int) (2 * scale);

        int x = centerx - width / 2;
        int y = centery - height / 2;

        int progress = (int) (width * percentage);

        fillCanvasRect(canvas, x, y, progress, height, color);
        fillCanvasRect(canvas, x + progress, y, width - progress, height, 0xffffffff);
    }

    public static void drawSpriteOnCanvas(Canvas canvas, PhysicalObject physical) {
        Bitmap image = AssetManager.getInstance().loadSpriteBitmap(physical);
        canvas.drawBitmap(image, buildSpriteMatrix(physical, physical.getX(), physical.getY(), physical.isFacingLeft(), physical.getRotationValue(), image), null);
    }

    private static final Matrix tempMatrix = new Matrix();

    /**
     * Returns the shared tempMatrix, so its contents are replaced by the next call; draw with it
     * before building another. Mirroring, rotation and translation are applied in that order.
     */
    public static Matrix buildSpriteMatrix(PhysicalObject drawable, float drawX, float drawY, boolean facingLeft, float rotation, Bitmap image) {

        Matrix matrix = tempMatrix;
        matrix.reset();

        if (facingLeft) {
            // Flipping about x = 0 moves the image to negative x; shifting by its width brings it
            // back to 0..width, so the later translate still puts its left edge at drawX.
            matrix.setScale(-1.0f, 1.0f);
            matrix.postTranslate(image.getWidth(), 0);
        }

        if (rotation != 0) {
            // Rotation is in radians, converted to degrees around the sprite's half-size point.
            matrix.postRotate(180 * rotation / (float) Math.PI, drawable.getHalfWidthValue(), drawable.getHalfHeightValue());
        }

        matrix.postTranslate(drawX, drawY);

        return matrix;
    }

    /**
     * Returns the pixels of the sprite's bitmap.
     */
    public static int[] getSpritePixels(PhysicalObject physical) {
        return AssetManager.getInstance().getBitmapPixels(AssetManager.getInstance().loadSpriteBitmap(physical));
    }

    public final int getHeight() {
        return height;
    }

    public final int getWidth() {
        return width;
    }

    /**
     * Text is centred on x, and y is the baseline.
     */
    public static int drawCenteredText(Canvas canvas, String text, int fontSize, int y, int x) {
        return drawText(canvas, text, fontSize, y, x, Paint.Align.CENTER);
    }

    public static int drawLeftText(Canvas canvas, String text, int fontSize, int y) {
        return drawText(canvas, text, fontSize, y, 0, Paint.Align.LEFT);
    }

    /**
     * Font size is scaled, and the returned y advances by that scaled size so successive calls
     * stack lines. Example: fontSize 20 at scale 2 draws at size 40 and returns y + 40.
     */
    private static int drawText(Canvas canvas, String text, int fontSize, int y, int x, Paint.Align alignment) {
        final int adjustedTextSize = (int) (fontSize * getScale());
        textPaint.setTextAlign(alignment);
        textPaint.setTextSize(adjustedTextSize);
        textPaint.setUnderlineText(false);
        canvas.drawText(text, x, y, textPaint);
        return y + adjustedTextSize;
    }

    public static void drawImage(Canvas canvas, int id, int x, int y) {
        Bitmap image = BitmapLoader.loadBitmap(id);
        canvas.drawBitmap(image, x, y, null);
    }

    public static void drawImageFaded(Canvas canvas, int id, int x, int y) {
        // Alpha 128 of 255 draws the bitmap at about half opacity.
        alphaPaint.setAlpha(128);
        final Bitmap bitmap = BitmapLoader.loadBitmap(id);
        canvas.drawBitmap(bitmap, x, y, alphaPaint);
    }

    /**
     * Takes width and height, not right and bottom; they are converted for Canvas.drawRect.
     */
    public static void fillCanvasRect(Canvas canvas, int left, int top, int width, int height, int color) {
        Paint paint = fillPaint;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(left, top, left + width, top + height, paint);
    }

    public static void drawBitmap(Canvas canvas, Bitmap bitmap) {
        canvas.drawBitmap(bitmap, 0f, 0f, null);
    }

    public static int getImageHeight(int id) {
        return BitmapLoader.loadBitmap(id).getHeight();
    }

    public static int getImageWidth(int id) {
        return BitmapLoader.loadBitmap(id).getWidth();
    }

    /**
     * Throws until a Renderer constructor has set the scale.
     */
    public static float getScale() {
        if (scale <= 0) {
            throw new RuntimeException("window not yet initialized!");
        }
        return scale;
    }

    private static final Path tempPath = new Path();
}
