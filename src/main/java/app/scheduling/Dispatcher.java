package app.scheduling;

import java.util.concurrent.Executor;

/**
 * Holds the dependencies for dispatching. Kind 0 in DispatchRunnable runs work on its scheduler.
 */
public class Dispatcher {
    public final persistence.Store store;
    public final sync.Scheduler scheduler;
    public final EventListener listener;
    public final Executor executor;

    public Dispatcher(Executor executor, persistence.Store store, EventListener listener, sync.Scheduler scheduler) {
        this.executor = executor;
        this.store = store;
        this.listener = listener;
        this.scheduler = scheduler;
    }
}
