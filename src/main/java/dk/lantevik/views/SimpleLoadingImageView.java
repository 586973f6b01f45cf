/*
 * An ImageView, extended by LoadingImageView, that holds one pending Runnable. After the next draw
 * the runnable is posted to the view's queue and cleared, so it runs once after a frame has been
 * drawn. Only the latest runnable set before that draw is kept.
 */
package dk.lantevik.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import crypto.DrawnCheckable;

public class SimpleLoadingImageView extends ImageView implements DrawnCheckable
{
	private Runnable pendingRunnable;

	public SimpleLoadingImageView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public SimpleLoadingImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public SimpleLoadingImageView(Context context)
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
