/*
 * Meta-state logic for platforms before API 11: normalization folds left and right shift and alt
 * bits into their generic flags and masks to the modifier bits, and isShiftPressed then strips the
 * directional shift bits so that only META_SHIFT_ON may remain. Key tracking does nothing here.
 */
package crypto;

import android.view.KeyEvent;

class BaseKeyEventImpl implements KeyEventImpl {
    /** Shift, alt and sym bits including left/right variants */
    private static final int META_MODIFIER_MASK = 0xf7;

    /** Filters directional bits of one modifier, with META_SHIFT_ON as the wanted modifier set */
    private static int applyModifier(int metaState, int inModifierMask,
            int inLeftModifierMask, int inRightModifierMask) {

        // The generic flag counts as set only when it contains META_SHIFT_ON, so for the alt call
        // both tests are false and the alt bits are left untouched.
        boolean modifierSet = (inModifierMask & KeyEvent.META_SHIFT_ON) != 0;
        int directionalMask = inLeftModifierMask | inRightModifierMask;
        boolean setInLeftOrRight = (directionalMask & KeyEvent.META_SHIFT_ON) != 0;

        if (modifierSet) {
            if (setInLeftOrRight) {
                // There can be only one
                throw new IllegalArgumentException("bad arguments");
            }
            metaState &= ~directionalMask;
        } else if (setInLeftOrRight) {
            metaState &= ~inModifierMask;
        }

        return metaState;
    }
     
    public int normalizeMetaState(int metaState) {
        int result = metaState;
        if ((result & (KeyEvent.META_SHIFT_LEFT_ON | KeyEvent.META_SHIFT_RIGHT_ON)) != 0) {
            result |= KeyEvent.META_SHIFT_ON;
        }
        if ((result & (KeyEvent.META_ALT_LEFT_ON | KeyEvent.META_ALT_RIGHT_ON)) != 0) {
            result |= KeyEvent.META_ALT_ON;
        }
        result &= META_MODIFIER_MASK;
        return result;
    }
     
    @Override
    public boolean isShiftPressed(int metaState) {
        int result = metaState;
        result = normalizeMetaState(result);
        result &= META_MODIFIER_MASK;
        // Shift-left alone: normalization adds META_SHIFT_ON, this call clears the left and right
        // shift bits, leaving exactly META_SHIFT_ON, so the result is true; if alt is also held
        // its bits survive and the result is false.
        result = applyModifier(result, KeyEvent.META_SHIFT_ON,
                KeyEvent.META_SHIFT_LEFT_ON, KeyEvent.META_SHIFT_RIGHT_ON);
        result = applyModifier(result, KeyEvent.META_ALT_ON,
                KeyEvent.META_ALT_LEFT_ON, KeyEvent.META_ALT_RIGHT_ON);
        return result == KeyEvent.META_SHIFT_ON;
    }
     
    @Override
    public boolean hasNoModifiers(int metaState) {
        int result = normalizeMetaState(metaState);
        result &= META_MODIFIER_MASK;
        return result == 0;
    }
     
    @Override
    public void startTracking(KeyEvent keyEvent) {
        // No Implementation
    }
     
}
