package app.work;

import com.eltara.common.payload.PayloadDataUploadWorker;
import com.eltara.app.common.user.UserDataUploadWorker;

import javax.inject.Provider;

/**
 * Each get() builds a new AppWorkerFactory, taking whatever dependency objects both providers
 * return at that moment.
 */
public final class WorkerFactoryProvider implements Provider {
    public final Provider<UserDataUploadWorker.Dependencies> userDataUploadWorkerFactoryProvider;
    public final Provider<PayloadDataUploadWorker.PayloadDependencies> payloadDataUploadWorkerFactoryProvider;

    public WorkerFactoryProvider(Provider<UserDataUploadWorker.Dependencies> userDataUploadWorkerFactoryProvider, Provider<PayloadDataUploadWorker.PayloadDependencies> payloadDataUploadWorkerFactoryProvider) {
        this.userDataUploadWorkerFactoryProvider = userDataUploadWorkerFactoryProvider;
        this.payloadDataUploadWorkerFactoryProvider = payloadDataUploadWorkerFactoryProvider;
    }

    @Override
    public Object get() {
        return new AppWorkerFactory(this.userDataUploadWorkerFactoryProvider.get(), this.payloadDataUploadWorkerFactoryProvider.get());
    }
}
