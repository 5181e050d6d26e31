/*
 * Task behind resumeSdk. When an Instabug instance exists, it passes ENABLED to the delegate's h
 * and then posts a FragmentTitleProvider for that delegate to the main thread. The API call is
 * logged whether or not an instance existed.
 */
package app.instabug.tasks;

import java.util.Objects;

import app.executor.AppExecutors;
import app.logging.Logger2;

public class ResumeSdkTask implements tasks.Task {
    @Override
    public void run() {
        if (com.instabug.library.Instabug.a() != null) {
            com.instabug.library.InstabugDelegate instabugDelegate = com.instabug.library.Instabug.a().a;
            Objects.requireNonNull(instabugDelegate);
            Logger2.verbose("InstabugDelegate", "Resuming Instabug SDK functionality temporary");
            instabugDelegate.h(com.instabug.library.InstabugState.ENABLED);
            // The main-thread post happens after the state is passed, so it runs with the new
            // state already set.
            AppExecutors.executeOnMainThread(new FragmentTitleProvider(instabugDelegate));
        }
        Logger2.apiCall("Instabug", "resumeSdk");
    }
}
