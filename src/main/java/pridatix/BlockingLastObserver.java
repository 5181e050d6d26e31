/*
 * A latch with count one that receives the outcome of a Single, Maybe or Completable. A success
 * stores the value, an error stores the throwable and a completion stores nothing, and each of
 * these releases any thread waiting on the latch. If cancelled is already set when the
 * subscription arrives, the upstream is disposed immediately.
 */
package pridatix;

import java.util.concurrent.CountDownLatch;
import io.reactivex.CompletableObserver;
import io.reactivex.MaybeObserver;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public final class BlockingLastObserver<T> extends CountDownLatch implements SingleObserver<T>, CompletableObserver, MaybeObserver<T> {
    public volatile boolean cancelled;
    public Throwable error;
    public Disposable upstream;
    /**
     * Stays null after a completion or an error; reading it after the latch releases is ordered by
     * the latch's happens-before guarantee.
     */
    public T value;

    public BlockingLastObserver() {
        super(1);
    }

    @Override
    public void onError(Throwable t) {
        this.error = t;
        countDown();
    }

    @Override
    public void onSuccess(T value) {
        this.value = value;
        countDown();
    }

    @Override
    public void onComplete() {
        countDown();
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.upstream = d;
        if (this.cancelled) {
            d.dispose();
        }
    }
}
