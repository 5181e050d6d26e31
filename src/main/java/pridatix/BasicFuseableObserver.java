/*
 * Base for observers that receive T from an upstream source and present themselves downstream as a
 * fusable queue of R. onSubscribe stores the upstream disposable, also keeps it as a queue when it
 * supports fusion, and then passes this object downstream. dispose, isDisposed, isEmpty and clear
 * forward to those stored references. The done flag lets each terminal event through only once: a
 * repeated error goes to RxJavaPlugins and a repeated completion is dropped.
 */
package pridatix;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.fuseable.QueueDisposable;

public abstract class BasicFuseableObserver<T, R> implements Observer<T>, QueueDisposable<R> {
    public final Observer<? super R> downstream;
    public boolean done;
    public QueueDisposable<T> queueDisposable;
    /**
     * Holds the fusion mode the upstream accepted; it stays 0 if fusion was never granted.
     */
    public int sourceMode;
    public Disposable upstream;

    public BasicFuseableObserver(Observer<? super R> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onError(Throwable t) {
        if (this.done) {
            RxJavaPlugins.onError(t);
            return;
        }
        this.done = true;
        this.downstream.onError(t);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // validate rejects a second subscription by disposing the new disposable and reporting it,
        // so upstream is set once.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            if (d instanceof QueueDisposable) {
                this.queueDisposable = (QueueDisposable) d;
            }
            this.downstream.onSubscribe(this);
        }
    }

    public final int requestFusion(int mode) {
        QueueDisposable<T> qd = this.queueDisposable;
        // Bit 4 is RxJava's boundary flag, and fusion across a boundary is refused. For example,
        // mode 3 is passed upstream, while mode 7 returns 0 at once.
        if (qd == null || (mode & 4) != 0) {
            return 0;
        }
        int m = qd.requestFusion(mode);
        if (m != 0) {
            this.sourceMode = m;
        }
        return m;
    }

    @Override
    public void dispose() {
        this.upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override
    public boolean isEmpty() {
        // isEmpty and clear require that a QueueDisposable upstream was stored in onSubscribe.
        return this.queueDisposable.isEmpty();
    }

    @Override
    public void clear() {
        this.queueDisposable.clear();
    }

    @Override
    public void onComplete() {
        if (!this.done) {
            this.done = true;
            this.downstream.onComplete();
        }
    }

    @Override
    public final boolean offer(R r) {
        // A fused consumer pulls items through poll, so pushing items in with offer is rejected.
        throw new UnsupportedOperationException("Should not be called!");
    }
}
