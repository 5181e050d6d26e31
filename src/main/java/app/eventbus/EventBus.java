/*
 * Wraps an RxJava PublishSubject, so subscribers receive only events posted after they subscribe.
 * Post delivers on the caller's thread and logs anything thrown during delivery instead of
 * rethrowing it.
 */
package app.eventbus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.subjects.PublishSubject;
import app.logging.Logger2;

public class EventBus<T> {

    public final PublishSubject<T> bus;

    public EventBus() {
        this.bus = PublishSubject.create();
    }

    public <E extends T> void post(E event) {
        try {
            bus.onNext(event);
        } catch (Throwable throwable) {
            if (throwable.getMessage() != null) {
                Logger2.error("EventBus", throwable.getMessage(), throwable);
            } else {
                Logger2.error("EventBus", "something went wrong", throwable);
            }
        }
    }

    /**
     * Subscriber errors go to ErrorLogSubscriber, and the completion and subscription callbacks do
     * nothing. Disposing the returned Disposable stops delivery to this consumer.
     */
    public Disposable subscribe(Consumer<? super T> onEvent) {
        return bus
                .subscribe(onEvent, new ErrorLogSubscriber(),
                        Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }
}
