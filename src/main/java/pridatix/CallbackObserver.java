/*
 * Observer that forwards each signal to a supplied callback and is itself the Disposable those
 * callbacks see. The AtomicReference it extends holds the upstream disposable, and holding
 * DISPOSED means the observer has terminated or been cancelled. onError and onComplete store that
 * marker before running their callback, so later signals are ignored. A callback exception is
 * rethrown if fatal; otherwise it goes to onError or to RxJavaPlugins.
 */
package pridatix;

import io.reactivex.plugins.RxJavaPlugins;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;

public final class CallbackObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {
    public final Action onCompleteAction;
    public final Consumer<? super Throwable> onErrorConsumer;
    public final Consumer<? super T> onNextConsumer;
    public final Consumer<? super Disposable> onSubscribeConsumer;

    public CallbackObserver(Consumer<? super T> onNextConsumer, Consumer<? super Throwable> onErrorConsumer, Action onCompleteAction, Consumer<? super Disposable> onSubscribeConsumer) {
        this.onNextConsumer = onNextConsumer;
        this.onErrorConsumer = onErrorConsumer;
        this.onCompleteAction = onCompleteAction;
        this.onSubscribeConsumer = onSubscribeConsumer;
    }

    @Override
    public void onSubscribe(Disposable s) {
        // setOnce accepts only the first disposable. A later one, or one that arrives after
        // disposal, is disposed instead.
        if (DisposableHelper.setOnce(this, s)) {
            try {
                this.onSubscribeConsumer.accept(this);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // When the subscribe callback fails, the upstream is cancelled and the failure is
                // delivered to the error callback.
                s.dispose();
                onError(ex);
            }
        }
    }

    @Override
    public void onNext(T t) {
        if (!isDisposed()) {
            try {
                this.onNextConsumer.accept(t);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                get().dispose();
                // The upstream was cancelled but the reference is not yet DISPOSED, so onError
                // still reaches the error callback with this exception.
                onError(ex);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        if (!isDisposed()) {
            // Marked before the callback runs, so a dispose or signal made from inside the
            // callback sees a terminated observer.
            lazySet(DisposableHelper.DISPOSED);
            try {
                this.onErrorConsumer.accept(t);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // Both the original error and the callback's failure are kept together.
                RxJavaPlugins.onError(new CompositeException(t, ex));
            }
        } else {
            // An error arriving after termination or disposal goes to the global handler instead
            // of being lost.
            RxJavaPlugins.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
            try {
                this.onCompleteAction.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // Already terminated, so a failing completion callback can only go to the global
                // handler.
                RxJavaPlugins.onError(ex);
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void dispose() {
        // Swaps in DISPOSED and disposes whatever upstream was held.
        DisposableHelper.dispose(this);
    }
}
