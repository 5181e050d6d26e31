package app.eventbus;

import disposables.Disposable;
import functions.ServiceProvider;
import handlers.EmptyHandlers;
import subjects.EventSubject;
import common.Logger2;

public class EventBus<T> {

    public final EventSubject<T> bus;

    public EventBus() {
        this.bus = new EventSubject<>();
    }

    /**
     * Anything thrown while delivering is logged, not rethrown, so post never fails the caller.
     * Throwables without a message are logged with generic text.
     */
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
     * Subscriber errors go to ErrorLogSubscriber. The remaining two slots take the empty handlers.
     */
    public Disposable subscribe(ServiceProvider<? super T> onEvent) {
        return bus
                .subscribe(onEvent, new ErrorLogSubscriber(),
                        EmptyHandlers.EMPTY_ACTION, EmptyHandlers.EMPTY_CONSUMER);
    }
}
