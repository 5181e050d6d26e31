/*
 * WorkManager worker factory. createWorker matches the requested class name against three worker
 * classes and builds the matching worker with the app context, the worker parameters and that
 * worker's dependencies. The two-argument constructor supplies only the user data and payload
 * dependencies. The six-argument constructor also sets the four order providers, which enable the
 * order update upload worker. An unmatched name throws IllegalArgumentException, and so does the
 * order worker's name when the order API provider was not set.
 */
package app.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.eltara.common.payload.PayloadDataUploadWorker;
import com.eltara.app.common.user.UserDataUploadWorker;
import com.eltara.k.common.order.offline.OrderUpdateUploadWorker;

import javax.inject.Provider;

import app.order.OrderApi;
import app.order.OrderApiMapper;
import app.order.OrderStore;
import app.order.cache.OrderUpdateCache;

import kotlin.jvm.internal.Intrinsics;

import app.util2.BaseWorkerFactory;

public final class AppWorkerFactory extends BaseWorkerFactory {
    /**
     * The provider fields of this holder are handed to UserDataUploadWorker as providers, not
     * resolved here.
     */
    public final UserDataUploadWorker.Dependencies userDataUploadWorkerFactory;
    public final PayloadDataUploadWorker.PayloadDependencies payloadDataUploadWorkerFactory;
    /**
     * These four fields stay null unless the six-argument constructor is used.
     */
    public Provider<OrderUpdateCache> orderUpdateCacheProvider;
    public Provider<OrderApi> orderApiProvider;
    public Provider<OrderApiMapper> orderApiMapperProvider;
    public Provider<OrderStore> orderStoreProvider;

    public AppWorkerFactory(UserDataUploadWorker.Dependencies userDataUploadWorkerFactory, PayloadDataUploadWorker.PayloadDependencies payloadDataUploadWorkerFactory) {
        Intrinsics.checkNotNullParameter(userDataUploadWorkerFactory, "userDataUploadWorkerFactory");
        Intrinsics.checkNotNullParameter(payloadDataUploadWorkerFactory, "payloadDataUploadWorker");
        this.userDataUploadWorkerFactory = userDataUploadWorkerFactory;
        this.payloadDataUploadWorkerFactory = payloadDataUploadWorkerFactory;
    }

    /** Also creates the worker that uploads the cached order updates (OrderUpdateScheduler's). */
    public AppWorkerFactory(UserDataUploadWorker.Dependencies userDataUploadWorkerFactory, PayloadDataUploadWorker.PayloadDependencies payloadDataUploadWorkerFactory,
                            Provider<OrderUpdateCache> orderUpdateCacheProvider, Provider<OrderApi> orderApiProvider,
                            Provider<OrderApiMapper> orderApiMapperProvider, Provider<OrderStore> orderStoreProvider) {
        // Chaining applies the null checks to the first two arguments; the order providers are
        // stored unchecked.
        this(userDataUploadWorkerFactory, payloadDataUploadWorkerFactory);
        this.orderUpdateCacheProvider = orderUpdateCacheProvider;
        this.orderApiProvider = orderApiProvider;
        this.orderApiMapperProvider = orderApiMapperProvider;
        this.orderStoreProvider = orderStoreProvider;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(workerClassName, "workerClassName");
        Intrinsics.checkNotNullParameter(workerParameters, "workerParameters");
        if (Intrinsics.areEqual(workerClassName, UserDataUploadWorker.class.getName())) {
            return new UserDataUploadWorker(this.userDataUploadWorkerFactory.preferencesManagerProvider, this.userDataUploadWorkerFactory.userServiceProvider, appContext, workerParameters);
        }
        if (Intrinsics.areEqual(workerClassName, PayloadDataUploadWorker.class.getName())) {
            // The payload dependencies are read from the holder's getters each time a worker is
            // created.
            return new PayloadDataUploadWorker(this.payloadDataUploadWorkerFactory.getPayloadUpdateDiskCache(), this.payloadDataUploadWorkerFactory.getPayloadService(), this.payloadDataUploadWorkerFactory.getObservablePayloads(), this.payloadDataUploadWorkerFactory.getCommentsStateHelper(), appContext, workerParameters);
        }
        // Only the order API provider is checked for null. The other three are expected to be set
        // together with it, as the six-argument constructor does. Each provider's get runs once
        // per worker created.
        if (Intrinsics.areEqual(workerClassName, OrderUpdateUploadWorker.class.getName()) && this.orderApiProvider != null) {
            return new OrderUpdateUploadWorker(this.orderUpdateCacheProvider.get(), this.orderApiProvider.get(), this.orderApiMapperProvider.get(), this.orderStoreProvider.get(), appContext, workerParameters);
        }
        // The worker name is appended with no space after the colon.
        throw new IllegalArgumentException(Intrinsics.stringPlus("Unknown class name for worker:", workerClassName));
    }
}
