/*
 * Holds at most one value for a downstream observer and exposes it as a queue that allows only
 * async fusion. Its AtomicInteger acts as a state: fusion sets 8, 16 marks a value ready to poll,
 * 32 marks it consumed or cleared, and 4 marks disposal.
 */
package pridatix;

import io.reactivex.Observer;

public class SingleItemQueue<T> extends FuseableQueueBase<T> {
    public final Observer<? super T> downstream;
    public T value;

    public SingleItemQueue(Observer<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public final int requestFusion(int mode) {
        // Only requests with the async bit (2) are granted, so a sync-only request of 1 gets 0.
        if ((mode & 2) == 0) {
            return 0;
        }
        lazySet(8);
        return 2;
    }

    @Override
    public final T poll() throws Exception {
        if (get() != 16) {
            return null;
        }
        T v = this.value;
        this.value = null;
        // The value is handed out once: a second poll sees 32 and returns null.
        lazySet(32);
        return v;
    }

    @Override
    public final boolean isEmpty() {
        return get() != 16;
    }

    @Override
    public final void clear() {
        lazySet(32);
        this.value = null;
    }

    /**
     * Disposal drops the value. Afterwards poll returns null and isEmpty is true, because the
     * state is no longer 16.
     */
    @Override
    public void dispose() {
        set(4);
        this.value = null;
    }

    @Override
    public final boolean isDisposed() {
        return get() == 4;
    }
}
