/*
 * Base for fusable queue disposables with no state of their own. Single-value offer always throws,
 * leaving the rest to subclasses.
 */
package pridatix;

import io.reactivex.internal.fuseable.QueueDisposable;

public abstract class NonOfferableQueue<T> implements QueueDisposable<T> {
    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
