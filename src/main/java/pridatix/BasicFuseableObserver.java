package pridatix;

import io.reactivex.plugins.RxJavaPlugins;
import ts.p_2;

public abstract class BasicFuseableObserver<T, R> implements p_2<T>, bt.b_2<R> {
    public final p_2<? super R> downstream;
    public boolean done;
    public bt.b_2<T> queueDisposable;
    public int sourceMode;
    public vs.a_2 upstream;

    public BasicFuseableObserver(p_2<? super R> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void a(Throwable t) {
        // After a terminal event, a further error goes to RxJavaPlugins instead of reaching
        // downstream a second time.
        if (this.done) {
            RxJavaPlugins.onError(t);
            return;
        }
        this.done = true;
        this.downstream.a(t);
    }

    @Override
    public final void d(vs.a_2 d) {
        // The upstream is stored and downstream is told only when the check on the current
        // upstream passes. An upstream that is also a queue is kept for fusion.
        if (zs.b_2.j(this.upstream, d)) {
            this.upstream = d;
            if (d instanceof bt.b_2) {
                this.queueDisposable = (bt.b_2) d;
            }
            this.downstream.d(this);
        }
    }

    public final int requestFusion(int mode) {
        bt.b_2<T> qd = this.queueDisposable;
        // No fusion (0) when there is no upstream queue or when bit 4 is set. A nonzero answer is
        // stored as sourceMode.
        if (qd == null || (mode & 4) != 0) {
            return 0;
        }
        int m = qd.g(mode);
        if (m != 0) {
            this.sourceMode = m;
        }
        return m;
    }

    @Override
    public void dispose() {
        // Needs d() to have run first. Until then upstream is null.
        this.upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override
    public boolean isEmpty() {
        // isEmpty and clear need an upstream that supplied a queue.
        return this.queueDisposable.isEmpty();
    }

    @Override
    public void clear() {
        this.queueDisposable.clear();
    }

    @Override
    public void c() {
        if (!this.done) {
            this.done = true;
            this.downstream.c();
        }
    }

    @Override
    public final boolean offer(R r) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
