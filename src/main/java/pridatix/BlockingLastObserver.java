package pridatix;

import java.util.concurrent.CountDownLatch;
import ts.i_2;
import ts.t_2;

public final class BlockingLastObserver<T> extends CountDownLatch implements t_2<T>, ts.c_2, i_2<T> {
    public volatile boolean cancelled;
    public Throwable error;
    public vs.a_2 upstream;
    public T value;

    public BlockingLastObserver() {
        // A count of one, so the first value, error or completion releases waiters. Later calls
        // still overwrite value or error.
        super(1);
    }

    @Override
    public void a(Throwable t) {
        this.error = t;
        countDown();
    }

    @Override
    public void b(T value) {
        this.value = value;
        countDown();
    }

    @Override
    public void c() {
        countDown();
    }

    @Override
    public void d(vs.a_2 d) {
        this.upstream = d;
        // cancelled is volatile because another thread may set it. A subscription arriving after
        // cancel is disposed at once.
        if (this.cancelled) {
            d.dispose();
        }
    }
}
