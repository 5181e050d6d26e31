/*
 * Bundles an executor, event store, result listener and synchronization guard, all fixed at
 * construction. A kind-0 DispatchRunnable hands this guard a CallbackDispatcher built from this
 * object.
 */
package app.scheduling;

import java.util.concurrent.Executor;

public class Dispatcher {
    public final com.google.android.datatransport.runtime.scheduling.persistence.EventStore store;
    public final com.google.android.datatransport.runtime.synchronization.SynchronizationGuard scheduler;
    public final EventListener listener;
    public final Executor executor;

    public Dispatcher(Executor executor, com.google.android.datatransport.runtime.scheduling.persistence.EventStore store, EventListener listener, com.google.android.datatransport.runtime.synchronization.SynchronizationGuard scheduler) {
        this.executor = executor;
        this.store = store;
        this.listener = listener;
        this.scheduler = scheduler;
    }
}
