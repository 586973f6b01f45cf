/*
 * Wraps an Iterable of Optionals; each call to iterator() starts a fresh PresentValuesIterator
 * that yields only the present values.
 */
package crypto;

import java.util.Iterator;

public final class PresentValuesIterable implements Iterable {
    final Iterable iterable;

    PresentValuesIterable(Iterable iterable) {
        this.iterable = iterable;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return new PresentValuesIterator(this);
    }
}
