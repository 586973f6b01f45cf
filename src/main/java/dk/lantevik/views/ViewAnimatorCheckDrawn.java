/*
 * A ViewAnimator with the same draw hook as the image views. The Runnable passed to
 * setPendingRunnable is posted after the next draw completes and then forgotten. Each runnable
 * therefore runs at most once, and a later call made before drawing overrides an earlier one.
 */
package dk.lantevik.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ViewAnimator;

import crypto.DrawnCheckable;

public class ViewAnimatorCheckDrawn extends ViewAnimator implements
        DrawnCheckable {
    private Runnable pendingRunnable;

    public ViewAnimatorCheckDrawn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewAnimatorCheckDrawn(Context context) {
        super(context);
    }

    /** {@inheritDoc} */
    @Override
    public void draw(Canvas canvas) {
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
