package crypto;

import com.google.common.base.AbstractIterator$State;

// Switch table from AbstractIterator states to case labels.
public final class AbstractIteratorStateMap {
    /**
     * Sized by the enum so an ordinal always indexes in range; unmapped states stay 0.
     */
    public static final int[] $SwitchMap$com$google$common$base$AbstractIterator$State = new int[AbstractIterator$State.values().length];

    static {
        // The guard keeps class init alive if a constant is missing at runtime.
        try {
            $SwitchMap$com$google$common$base$AbstractIterator$State[AbstractIterator$State.DONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$common$base$AbstractIterator$State[AbstractIterator$State.READY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
