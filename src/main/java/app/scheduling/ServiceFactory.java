/*
 * Supplies a new OrderItemValidator on each get(), built from seven injected providers. Java
 * evaluates the arguments left to right, so each provider is asked once per get() in constructor
 * order: context, backends, store, event listener, executor, scheduler and time source. The raw
 * Provider type means callers receive an Object and must cast it.
 */
package app.scheduling;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory implements javax.inject.Provider {

    public final javax.inject.Provider<Context> contextProvider;

    public final javax.inject.Provider<backend.Backends> storeProvider;

    public final javax.inject.Provider<persistence.Store> clockProvider;

    public final javax.inject.Provider<EventListener> listenerProvider;

    public final javax.inject.Provider<Executor> executorProvider;

    public final javax.inject.Provider<sync.Scheduler> configProvider;

    public final javax.inject.Provider<time.TimeSource> clientProvider;

    public ServiceFactory(
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<backend.Backends> storeProvider,
            javax.inject.Provider<persistence.Store> clockProvider,
            javax.inject.Provider<EventListener> listenerProvider,
            javax.inject.Provider<Executor> executorProvider,
            javax.inject.Provider<sync.Scheduler> configProvider,
            javax.inject.Provider<time.TimeSource> clientProvider) {
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.clockProvider = clockProvider;
        this.listenerProvider = listenerProvider;
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
        this.clientProvider = clientProvider;
    }

    /**
     * Nothing is cached here, so each call yields a distinct validator. Whether its arguments are
     * shared between calls depends only on what each provider returns.
     */
    @Override
    public Object get() {
        return new OrderItemValidator(
                contextProvider.get(),
                storeProvider.get(),
                clockProvider.get(),
                listenerProvider.get(),
                executorProvider.get(),
                configProvider.get(),
                clientProvider.get());
    }
}
