/*
 * Base for fusable queue disposables that keep their own state in an AtomicInteger. Both offer
 * overloads throw, because a fused consumer only polls. Subclasses supply polling, fusion,
 * clearing and disposal.
 */
package pridatix;

import io.reactivex.internal.fuseable.QueueDisposable;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class FuseableQueueBase<T> extends AtomicInteger implements QueueDisposable<T> {
    @Override
    public final boolean offer(T element) {
        throw new UnsupportedOperationException("Should not be called");
    }

    @Override
    public final boolean offer(T v1, T v2) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
