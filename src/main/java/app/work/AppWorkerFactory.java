package app.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.eltara.common.payload.PayloadDataUploadWorker;
import com.eltara.app.common.user.UserDataUploadWorker;

import kotlin.jvm.internal.Intrinsics;

import app.util2.BaseFragment2;

/**
 * WorkManager factory for the two upload workers. Their constructors take injected repositories
 * and an API service, which the default reflective factory cannot supply.
 */
public final class AppWorkerFactory extends BaseFragment2 {
    public final UserDataUploadWorker.Dependencies userDataUploadWorkerFactory;
    public final PayloadDataUploadWorker.PayloadDependencies payloadDataUploadWorkerFactory;

    public AppWorkerFactory(UserDataUploadWorker.Dependencies userDataUploadWorkerFactory, PayloadDataUploadWorker.PayloadDependencies payloadDataUploadWorkerFactory) {
        Intrinsics.checkNotNullParameter(userDataUploadWorkerFactory, "userDataUploadWorkerFactory");
        Intrinsics.checkNotNullParameter(payloadDataUploadWorkerFactory, "payloadDataUploadWorker");
        this.userDataUploadWorkerFactory = userDataUploadWorkerFactory;
        this.payloadDataUploadWorkerFactory = payloadDataUploadWorkerFactory;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(workerClassName, "workerClassName");
        Intrinsics.checkNotNullParameter(workerParameters, "workerParameters");
        // WorkManager passes the fully qualified class name. Moving or renaming a worker class
        // changes this string, including for work already enqueued.
        if (Intrinsics.areEqual(workerClassName, UserDataUploadWorker.class.getName())) {
            return new UserDataUploadWorker(this.userDataUploadWorkerFactory.preferencesManagerProvider, this.userDataUploadWorkerFactory.userServiceProvider, appContext, workerParameters);
        }
        if (Intrinsics.areEqual(workerClassName, PayloadDataUploadWorker.class.getName())) {
            return new PayloadDataUploadWorker(this.payloadDataUploadWorkerFactory.getPayloadUpdateDiskCache(), this.payloadDataUploadWorkerFactory.getPayloadService(), this.payloadDataUploadWorkerFactory.getObservablePayloads(), this.payloadDataUploadWorkerFactory.getCommentsStateHelper(), appContext, workerParameters);
        }
        // Any other worker name fails fast with an exception instead of returning null.
        throw new IllegalArgumentException(Intrinsics.stringPlus("Unknown class name for worker:", workerClassName));
    }
}
