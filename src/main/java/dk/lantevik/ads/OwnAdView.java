/*
 * Builds a fixed-height in-house ad banner: a resource image on the left and a bold white label to
 * its right. The constructor lays out both children and fixes the height at 48 dp, which onMeasure
 * enforces. onSizeChanged paints a new background bitmap for every nonzero size. onTouchEvent
 * opens the URL read from resources with a VIEW intent when a touch is released, but only while
 * the attach callbacks have marked the view attached.
 */
package dk.lantevik.ads;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import crypto.AdResourceIds;
import crypto.BitmapUtils;
import crypto.DrawableResources;
import crypto.Logger;

public class OwnAdView extends RelativeLayout {
    private static final int marketUrlId = AdResourceIds.market_url_ownad;
    private static final int imageId = DrawableResources.own_ad_image;
    private static final int adTextId = AdResourceIds.ad_text;
    private static final Typeface boldTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);

    private final Context context;
    private String url;
    private boolean attached;
    /**
     * 48 dp in pixels with the fraction truncated: 72 px at density 1.5, 36 px at 0.75.
     */
    public final int height;

    public OwnAdView(Context context) {
        this(context, null, 0);
    }

    public OwnAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OwnAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // view height
        height = (int) (context.getResources().getDisplayMetrics().density * 48);
        setFocusable(true);
        setClickable(true);

        // The bitmap's own size becomes the image's layout size and, with height, sets the
        // centring margin: a 72 px view and a 48 px bitmap leave 12 px on each side, and a taller
        // bitmap gives a negative margin.
        Bitmap bmp = BitmapUtils.decodeResource(context.getResources(), imageId, new BitmapFactory.Options());
        // image
        // compute real margin
        int margin = (height - bmp.getHeight()) / 2;

        ImageView image = new ImageView(context);
        image.setImageBitmap(bmp);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                bmp.getWidth(), bmp.getHeight()
        );
        params.setMargins(margin, margin, margin, margin);
        image.setLayoutParams(params);
        // The label's RIGHT_OF rule refers to the image by this id.
        image.setId(18989);
        image.setVisibility(View.VISIBLE);
        addView(image);

        // text
        TextView label = new TextView(context);

        String text = context.getString(adTextId);
        // Read once here; onTouchEvent opens this URL.
        url = context.getString(marketUrlId);
        label.setText(text);
        label.setTypeface(boldTypeface);
        label.setTextColor(Color.WHITE);
        // text size
        label.setTextSize(13);
        label.setId(28989);
        // Fills the space right of the image, with the image's vertical margin and no horizontal
        // margin.
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.RIGHT_OF, image.getId()); //layout to the right of the image
        params.setMargins(0, margin, 0, margin);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT); //anchor to the right of the parent
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP); //anchor to the top of the parent
        label.setLayoutParams(params);
        addView(label);
        label.setVisibility(View.VISIBLE);
        // Kept for startActivity in onTouchEvent.
        this.context = context;
        attached = false;
        setFocusable(true);
        setClickable(true);
    }

	/* (non-Javadoc)
	 * @see android.view.View#onMeasure(int, int)
	 */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps the width the superclass measured but replaces the height with the fixed value, so
        // heightMeasureSpec has no effect on the measured height.
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    @Override
    protected void onAttachedToWindow() {
        attached = true;
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        // Touches only launch the URL while attached to a window. The view takes every event in that
        // state, and the release of a tap starts the intent.
        if(attached) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            try {
                // The intent is built for every event while attached, but only ACTION_UP starts
                // it. A failed start, such as no app handling the URL, is logged, and the event
                // still counts as handled.
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    context.startActivity(intent);
                }
            } catch (Exception e) {
                Logger.error("FourPixels", "Could not open browser on ad click to ", url, e);
            }
            handled = true;
        }
        // Returns false while detached, which lets the event go on to the parent.
        return handled;
    }

    @Override
    protected void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
        // build reusable resources
        if(newWidth == 0 || newHeight == 0) {
            // With a zero width or height nothing is drawn, and any earlier background stays.
            return;
        }
        Rect rect = new Rect(0, 0, newWidth, newHeight);
        // RGB_565 has no alpha channel, so the half-transparent gradient blends onto the white
        // fill and the result is opaque.
        Bitmap bmp = BitmapUtils.createBitmap(rect.width(), rect.height(), Bitmap.Config.RGB_565);
        Canvas backGroundCanvas = new Canvas(bmp);

        // background
        Paint backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.WHITE);
        backgroundPaint.setAntiAlias(true);
        backGroundCanvas.drawRect(rect, backgroundPaint);

        // background gradient
        int startcolor = Color.argb(
                0x7f,
                Color.red(Color.BLACK),
                Color.green(Color.BLACK),
                Color.blue(Color.BLACK)
        );
        int endcolor = Color.BLACK;
        int[] colors = {startcolor, endcolor};
        // Runs from black at alpha 0x7f, which shows as grey over the white fill, to opaque black.
        GradientDrawable gradient = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                colors
        );
        // The gradient covers the top 43.75% of the height: at 72 px, y = 31, and everything from
        // y down is solid black.
        int y = (int) (rect.height() * .4375) + rect.top;
        gradient.setBounds(rect.left, rect.top, rect.right, y);
        gradient.draw(backGroundCanvas);

        // background solid black
        Rect solidRect = new Rect(rect.left, y, rect.right, rect.bottom);
        // The finished bitmap becomes the view's background and is rebuilt on every size change.
        Paint solidPaint = new Paint();
        solidPaint.setColor(Color.BLACK);
        backGroundCanvas.drawRect(solidRect, solidPaint);

        // finalize background
        setBackgroundDrawable(new BitmapDrawable(bmp));
    }

}
