package app.scheduling;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Provider that builds a new OrderItemValidator on every get() call. Nothing is cached, so each
 * call pulls a fresh value from all seven providers.
 */
public final class ServiceFactory implements inject.Provider {

    public final inject.Provider<Context> contextProvider;

    public final inject.Provider<backend.Backends> storeProvider;

    public final inject.Provider<persistence.Store> clockProvider;

    public final inject.Provider<EventListener> listenerProvider;

    public final inject.Provider<Executor> executorProvider;

    public final inject.Provider<sync.Scheduler> configProvider;

    public final inject.Provider<time.TimeSource> clientProvider;

    public ServiceFactory(
            inject.Provider<Context> contextProvider,
            inject.Provider<backend.Backends> storeProvider,
            inject.Provider<persistence.Store> clockProvider,
            inject.Provider<EventListener> listenerProvider,
            inject.Provider<Executor> executorProvider,
            inject.Provider<sync.Scheduler> configProvider,
            inject.Provider<time.TimeSource> clientProvider) {
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.clockProvider = clockProvider;
        this.listenerProvider = listenerProvider;
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public Object get() {
        // Arguments go in constructor-parameter order. Field names do not match the types they
        // provide (clockProvider yields a persistence.Store), so go by type when reordering.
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
