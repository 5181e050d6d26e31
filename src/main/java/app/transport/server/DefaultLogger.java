package app.transport.server;

import java.util.concurrent.atomic.LongAdder;

/**
 * The running total that CoroutineUtilsKt.createDefaultLogger hands out while no shared instance
 * is set: a LongAdder, which stays cheap when many threads add at once.
 */
public final class DefaultLogger implements Logger {
    /** Stays null unless a shared total is installed. */
    public static DefaultLogger instance;

    private final LongAdder total = new LongAdder();

    @Override
    public void a(long delta) {
        total.add(delta);
    }

    public long sum() {
        return total.sum();
    }
}
