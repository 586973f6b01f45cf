/*
 * Checks the compat helpers: pointer data read by index from a two-pointer event, KeyEventCompat's
 * shift and no-modifier answers matched against BaseKeyEventImpl's for each meta state, key
 * tracking, START gravity resolved by layout direction, and Optional lists with absent values
 * skipped.
 */
package crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.google.common.base.Optional;
import com.google.common.collect.Lists;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompatTest {

    @Test
    public void motionEventPointersAreReadByIndex() {
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        properties[0].id = 4;
        properties[1].id = 7;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[1].x = 30f;
        coords[1].y = 40f;
        // The action packs POINTER_DOWN in the low bits and pointer index 1 above
        // ACTION_POINTER_INDEX_SHIFT; the masked action and action index must split them back
        // apart.
        MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
                2, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);

        assertEquals(MotionEvent.ACTION_POINTER_DOWN, MotionEventCompat.getActionMasked(event));
        assertEquals(1, MotionEventCompat.getActionIndex(event));
        assertEquals(2, MotionEventCompat.getPointerCount(event));
        // Ids 4 and 7 differ from indexes 0 and 1, so confusing an id with an index fails here.
        assertEquals(1, MotionEventCompat.findPointerIndex(event, 7));
        assertEquals(7, MotionEventCompat.getPointerId(event, 1));
        assertEquals(30f, MotionEventCompat.getX(event, 1), 0f);
        assertEquals(40f, MotionEventCompat.getY(event, 1), 0f);
    }

    @Test
    public void keyModifiersMatchThePlatformOnEveryLevel() {
        BaseKeyEventImpl base = new BaseKeyEventImpl();
        // Meta states cover none, left shift, shift with alt, shift with caps lock and alt alone;
        // both implementations must agree on each.
        for (int meta : new int[] {0, KeyEvent.META_SHIFT_ON | KeyEvent.META_SHIFT_LEFT_ON, KeyEvent.META_SHIFT_ON | KeyEvent.META_ALT_ON,
                KeyEvent.META_SHIFT_ON | KeyEvent.META_CAPS_LOCK_ON, KeyEvent.META_ALT_ON}) {
            KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 0, meta);
            assertEquals(KeyEventCompat.isShiftPressed(event), base.isShiftPressed(meta));
            assertEquals(KeyEventCompat.hasNoModifiers(event), base.hasNoModifiers(meta));
        }
        assertTrue(KeyEventCompat.isShiftPressed(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 0, KeyEvent.META_SHIFT_ON)));
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // startTracking must set FLAG_START_TRACKING on the down event itself.
        KeyEventCompat.startTracking(down);
        assertTrue((down.getFlags() & KeyEvent.FLAG_START_TRACKING) != 0);
    }

    @Test
    public void gravityStartFollowsLayoutDirection() {
        // START resolves to the right edge in right-to-left layouts and to the left in
        // left-to-right ones.
        assertEquals(Gravity.RIGHT, GravityCompat.getAbsoluteGravity(Gravity.START, View.LAYOUT_DIRECTION_RTL));
        assertEquals(Gravity.LEFT, GravityCompat.getAbsoluteGravity(Gravity.START, View.LAYOUT_DIRECTION_LTR));
    }

    @Test
    public void presentValuesSkipAbsentOnes() {
        Iterable values = new PresentValuesIterable(Arrays.asList(Optional.of("a"), Optional.absent(), Optional.of("b")));
        assertEquals(Arrays.asList("a", "b"), Lists.newArrayList(values));
        // A list with only absent values gives an empty iterator.
        assertFalse(new PresentValuesIterable(Arrays.asList(Optional.absent())).iterator().hasNext());
    }
}
