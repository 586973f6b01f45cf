package crypto;

import android.view.MotionEvent;

/**
 * Pointer access behind MotionEventCompat, one implementation per platform level.
 */
interface MotionEventImpl {
    /**
     * Pointer indexes run 0..getPointerCount() - 1. The platform returns -1 for an unknown id.
     */
    int findPointerIndex(MotionEvent event, int pointerId);

    int getPointerId(MotionEvent event, int pointerIndex);

    float getX(MotionEvent event, int pointerIndex);

    float getY(MotionEvent event, int pointerIndex);

    int getPointerCount(MotionEvent event);
}
