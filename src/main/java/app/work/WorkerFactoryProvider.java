/*
 * Dependency injection provider for the app's WorkManager factory. On each get it resolves the two
 * dependency holders at once. It passes the four order providers on unresolved, so order objects
 * are fetched only when an order update upload worker is created.
 */
package app.work;

import com.eltara.common.payload.PayloadDataUploadWorker;
import com.eltara.app.common.user.UserDataUploadWorker;

import javax.inject.Provider;

import app.order.OrderApi;
import app.order.OrderApiMapper;
import app.order.OrderStore;
import app.order.cache.OrderUpdateCache;

/**
 * Each get() builds a new AppWorkerFactory, taking whatever dependency objects both providers
 * return at that moment.
 * The order providers are handed on, so the factory also creates the order update upload worker.
 */
public final class WorkerFactoryProvider implements Provider {
    public final Provider<UserDataUploadWorker.Dependencies> userDataUploadWorkerFactoryProvider;
    public final Provider<PayloadDataUploadWorker.PayloadDependencies> payloadDataUploadWorkerFactoryProvider;
    public final Provider<OrderUpdateCache> orderUpdateCacheProvider;
    public final Provider<OrderApi> orderApiProvider;
    public final Provider<OrderApiMapper> orderApiMapperProvider;
    public final Provider<OrderStore> orderStoreProvider;

    public WorkerFactoryProvider(Provider<UserDataUploadWorker.Dependencies> userDataUploadWorkerFactoryProvider, Provider<PayloadDataUploadWorker.PayloadDependencies> payloadDataUploadWorkerFactoryProvider,
                                 Provider<OrderUpdateCache> orderUpdateCacheProvider, Provider<OrderApi> orderApiProvider,
                                 Provider<OrderApiMapper> orderApiMapperProvider, Provider<OrderStore> orderStoreProvider) {
        this.userDataUploadWorkerFactoryProvider = userDataUploadWorkerFactoryProvider;
        this.payloadDataUploadWorkerFactoryProvider = payloadDataUploadWorkerFactoryProvider;
        // The order providers are stored as given and never resolved in this class.
        this.orderUpdateCacheProvider = orderUpdateCacheProvider;
        this.orderApiProvider = orderApiProvider;
        this.orderApiMapperProvider = orderApiMapperProvider;
        this.orderStoreProvider = orderStoreProvider;
    }

    @Override
    public Object get() {
        return new AppWorkerFactory(this.userDataUploadWorkerFactoryProvider.get(), this.payloadDataUploadWorkerFactoryProvider.get(),
                this.orderUpdateCacheProvider, this.orderApiProvider, this.orderApiMapperProvider, this.orderStoreProvider);
    }
}
