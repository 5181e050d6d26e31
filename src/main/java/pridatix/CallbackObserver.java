package pridatix;

import io.reactivex.plugins.RxJavaPlugins;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import ts.p_2;

/**
 * The held reference is the upstream, replaced by the DISPOSED marker on termination. isDisposed
 * compares by identity.
 */
public final class CallbackObserver<T> extends AtomicReference<vs.a_2> implements p_2<T>, vs.a_2 {
    public final ys.a_2 onCompleteAction;
    public final ys.d_2<? super Throwable> onErrorConsumer;
    public final ys.d_2<? super T> onNextConsumer;
    public final ys.d_2<? super vs.a_2> onSubscribeConsumer;

    public CallbackObserver(ys.d_2<? super T> onNextConsumer, ys.d_2<? super Throwable> onErrorConsumer, ys.a_2 onCompleteAction, ys.d_2<? super vs.a_2> onSubscribeConsumer) {
        this.onNextConsumer = onNextConsumer;
        this.onErrorConsumer = onErrorConsumer;
        this.onCompleteAction = onCompleteAction;
        this.onSubscribeConsumer = onSubscribeConsumer;
    }

    @Override
    public void d(vs.a_2 s) {
        if (zs.b_2.h(this, s)) {
            // If the subscribe callback throws, the upstream is disposed and the error goes
            // through onError.
            try {
                this.onSubscribeConsumer.a(this);
            } catch (Throwable ex) {
                wq.a_2.m(ex);
                s.dispose();
                a(ex);
            }
        }
    }

    @Override
    public void e(T t) {
        // Items after disposal are dropped. A throwing item callback disposes the upstream and
        // ends the stream with that error.
        if (!isDisposed()) {
            try {
                this.onNextConsumer.a(t);
            } catch (Throwable ex) {
                wq.a_2.m(ex);
                ((vs.a_2) get()).dispose();
                a(ex);
            }
        }
    }

    @Override
    public void a(Throwable t) {
        if (!isDisposed()) {
            // Marked disposed before the callback runs, so a reentrant item is dropped and a
            // reentrant error goes to RxJavaPlugins.
            lazySet(zs.b_2.DISPOSED);
            try {
                this.onErrorConsumer.a(t);
            } catch (Throwable ex) {
                wq.a_2.m(ex);
                // A failing error callback is reported together with the original error. An error
                // after disposal goes straight to RxJavaPlugins.
                RxJavaPlugins.onError(new ws.a_2(t, ex));
            }
        } else {
            RxJavaPlugins.onError(t);
        }
    }

    @Override
    public void c() {
        // Completion after disposal is dropped silently, unlike a late error.
        if (!isDisposed()) {
            lazySet(zs.b_2.DISPOSED);
            try {
                Objects.requireNonNull(this.onCompleteAction);
            } catch (Throwable ex) {
                wq.a_2.m(ex);
                RxJavaPlugins.onError(ex);
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return get() == zs.b_2.DISPOSED;
    }

    @Override
    public void dispose() {
        zs.b_2.b(this);
    }
}
