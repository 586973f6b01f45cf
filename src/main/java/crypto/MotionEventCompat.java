/*
 * Static pointer helpers: action masking is done inline for every version, while per-pointer
 * queries go to an implementation picked once at class load, EclairMotionEventImpl from API 5 and
 * the single-pointer fallback before that.
 */
package crypto;

import android.os.Build;
import android.view.MotionEvent;

public final class MotionEventCompat {
    static MotionEventImpl impl;
     
    static {
        final int version = Build.VERSION.SDK_INT;
        if (version >= Build.VERSION_CODES.ECLAIR) {
            impl = new EclairMotionEventImpl();
        } else {
            impl = new LegacyMotionEventImpl();
        }
    }

    public static int getActionMasked(MotionEvent event) {
        return event.getAction() & MotionEvent.ACTION_MASK;
    }

    public static int getActionIndex(MotionEvent event) {
        // Example: ACTION_POINTER_DOWN for the second pointer is 0x0105; masking gives 0x0100 and
        // shifting by 8 gives index 1, while getActionMasked gives 5.
        return (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> 
                MotionEvent.ACTION_POINTER_ID_SHIFT;
    }
     
    public static int findPointerIndex(MotionEvent event, int pointerId) {
        return impl.findPointerIndex(event, pointerId);
    }
     
    public static int getPointerId(MotionEvent event, int pointerIndex) {
        return impl.getPointerId(event, pointerIndex);
    }
     
    public static float getX(MotionEvent event, int pointerIndex) {
        return impl.getX(event, pointerIndex);
    }
     
    public static float getY(MotionEvent event, int pointerIndex) {
        return impl.getY(event, pointerIndex);
    }
     
    public static int getPointerCount(MotionEvent event) {
        return impl.getPointerCount(event);
    }
}
