/*
 * Draws a loading image from raw resources, stretched or centered to fill the view. onSizeChanged
 * picks one of two images by view height and records the size. Each draw decodes that image, draws
 * it on top of what the ImageView drew, and recycles it.
 */
package dk.lantevik.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;

import crypto.SdkVersion;
import crypto.BitmapUtils;

import dk.lantevik.androidapi4.CanvasSdk4;
import dk.bridarel.airattack.R;

public class LoadingImageView extends SimpleLoadingImageView
{
    private final Context context;
    private int viewHeight;
    private int viewWidth;
    private int imageResId;

    public LoadingImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public LoadingImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
    }

    public LoadingImageView(Context context)
    {
        super(context);
        this.context = context;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);

        // Zero sizes are ignored, so an earlier valid size and image choice stay in effect.
        if (w != 0 && h != 0) {
            this.viewHeight = h;
            this.viewWidth = w;
            // Pick the loading image matching the view height.
            if (h <= 480)
                imageResId = R.raw.loadingimage_480;
            else
                imageResId = R.raw.loadingimage_720;
        }
    }

    @Override
    public void draw(Canvas canvas)
    {
        super.draw(canvas);
        Bitmap image = BitmapUtils.decodeResource(context.getResources(), imageResId);

        // Density 0 turns off canvas density scaling, so the bitmap is drawn at its pixel size and
        // only the matrix or offset sets its placement.
        CanvasSdk4.setDensity(canvas, 0);

        // Paint to setup bitmap scaling
        Paint paint = new Paint();
        paint.setDither(true);

        // Scale unless the height matches and the image is at least as wide as the view
        if (viewHeight != image.getHeight() || viewWidth > image.getWidth()) {

            if (SdkVersion.SDK_VERSION >= 10) {
                paint.setFilterBitmap(true);
            }

            int imgWidth = image.getWidth();
            int imgHeight = image.getHeight();
            Matrix matrix = new Matrix();
            // Width and height are scaled independently, so the aspect ratio is not kept; a
            // 480-high image in a 600-high view is scaled by 1.25 vertically.
            float scaleWidth = (float) viewWidth / imgWidth;
            float scaleHeight = (float) viewHeight / imgHeight;
            matrix.setScale(scaleWidth, scaleHeight);
            canvas.drawBitmap(image, matrix, paint);
        } else {
            // Otherwise we just center on width
            int delta = getWidth() - image.getWidth();
            // Example: an 854-wide image in an 800-wide view gives a delta of -54 and is drawn at
            // x -27, cropping 27 pixels on each side.
            canvas.drawBitmap(image, delta / 2, 0, paint);
        }
        // Release memory
        image.recycle();

    }

}
