/*
 * Yields each present value from the owner's Iterable of Optionals, in order, through Guava's
 * AbstractIterator; for example, present(1), absent, present(2) gives 1 then 2.
 */
package crypto;

import com.google.common.base.Optional;
import com.google.common.collect.AbstractIterator;

import java.util.Iterator;

final class PresentValuesIterator extends AbstractIterator {
    final PresentValuesIterable owner;
    private final Iterator delegate;

    PresentValuesIterator(PresentValuesIterable owner) {
        this.owner = owner;
        this.delegate = Preconditions.checkNotNull(owner.iterable.iterator());
    }

    // Returns the next present value, skipping absent ones.
    @Override
    protected final Object computeNext() {
        while (this.delegate.hasNext()) {
            // A non-Optional element throws ClassCastException, and a null element throws
            // NullPointerException at isPresent.
            Optional optional = (Optional) this.delegate.next();
            if (optional.isPresent()) {
                return optional.get();
            }
        }
        return endOfData();
    }
}
