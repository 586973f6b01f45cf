/*
 * Implements MotionEventImpl with direct calls to the platform's multi-pointer MotionEvent
 * methods. Within one event an index runs from 0 to getPointerCount() - 1. An id stays with one
 * finger across events, and findPointerIndex maps it to its index, or to -1 if that pointer is
 * absent.
 */
package crypto;

import android.view.MotionEvent;

/**
 * Multi-pointer access, forwarded to the platform.
 */
final class EclairMotionEventImpl implements MotionEventImpl {

    @Override
    public final int findPointerIndex(MotionEvent event, int pointerId) {
        return event.findPointerIndex(pointerId);
    }

    @Override
    public final int getPointerId(MotionEvent event, int pointerIndex) {
        return event.getPointerId(pointerIndex);
    }

    @Override
    public final float getX(MotionEvent event, int pointerIndex) {
        return event.getX(pointerIndex);
    }

    @Override
    public final float getY(MotionEvent event, int pointerIndex) {
        return event.getY(pointerIndex);
    }

    @Override
    public final int getPointerCount(MotionEvent event) {
        return event.getPointerCount();
    }
}
