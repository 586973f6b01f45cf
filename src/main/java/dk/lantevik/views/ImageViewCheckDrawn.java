/*
 * An ImageView that runs a given Runnable once after it has been drawn. setPendingRunnable stores
 * the runnable, and the next draw posts it to the view's message queue and clears it. Setting a
 * second runnable before a draw replaces the first.
 */
package dk.lantevik.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import crypto.DrawnCheckable;

public class ImageViewCheckDrawn extends ImageView implements DrawnCheckable
{
	private Runnable pendingRunnable;

	public ImageViewCheckDrawn(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public ImageViewCheckDrawn(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public ImageViewCheckDrawn(Context context)
	{
		super(context);
	}

	/** {@inheritDoc} */
	@Override
	public void draw(Canvas canvas)
	{
		super.draw(canvas);
		if (pendingRunnable != null) {
			post(pendingRunnable);
			pendingRunnable = null;
		}
	}

	@Override
	public final void setPendingRunnable(Runnable runnable) {
		pendingRunnable = runnable;
	}

}
