/*
 * Single-pointer MotionEvent access for platforms before API 5: the sole pointer has id 0 at index
 * 0, the count is 1, and coordinates come from the event's plain getX and getY.
 */
package crypto;

import android.view.MotionEvent;

final class LegacyMotionEventImpl implements MotionEventImpl {
     
    @Override
    public final int findPointerIndex(MotionEvent event, int pointerId) {
        // Unknown ids return -1, matching MotionEvent.findPointerIndex, while the index-based
        // getters below throw for any index but 0.
        return pointerId == 0 ? 0 : -1;
    }
     
    @Override
    public final int getPointerId(MotionEvent event, int pointerIndex) {
        if (pointerIndex != 0) {
            throw new IndexOutOfBoundsException("Pre-Eclair does not support multiple pointers");
        }
        return 0;
    }
     
    @Override
    public final float getX(MotionEvent event, int pointerIndex) {
        if (pointerIndex != 0) {
            throw new IndexOutOfBoundsException("Pre-Eclair does not support multiple pointers");
        }
        return event.getX();
    }
     
    @Override
    public final float getY(MotionEvent event, int pointerIndex) {
        if (pointerIndex != 0) {
            throw new IndexOutOfBoundsException("Pre-Eclair does not support multiple pointers");
        }
        return event.getY();
    }
     
    @Override
    public final int getPointerCount(MotionEvent event) {
        return 1;
    }
     
}
