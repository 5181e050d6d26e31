/*
 * Task behind the public disable call that always records a "disable" usage first. When an
 * Instabug instance exists, it takes one of two paths. If Instabug.e() is true, the stop is handed
 * to ViewUtils.provideCache wrapped in a p_2. Otherwise it checks the delegate state and the
 * INSTABUG feature, and only when both pass does it submit a q_2 to the SDK thread. Every path
 * that does not throw ends by logging the API call.
 */
package app.instabug.tasks;

import java.util.Objects;

import app.executor.AppExecutors;
import app.session3.ApiUsageTracker;
import app.ui.ViewUtils;
import app.logging.Logger2;

public class DisableSdkTask implements tasks.Task {
    @Override
    public void run() {
        ApiUsageTracker session = ApiUsageTracker.getInstance();
        session.track("disable");

        // Stays false unless the delegate state is not NOT_BUILT and the feature checks below
        // pass, so a NOT_BUILT SDK is never stopped here.
        boolean isAvailable = false;

        if (com.instabug.library.Instabug.a() != null) {
            com.instabug.library.InstabugDelegate instabugDelegate = com.instabug.library.Instabug.a().a;
            Objects.requireNonNull(instabugDelegate);
            // Instabug.e() being true is logged as "sdk is building", so the stop is handed off in
            // a p_2 instead of running now.
            if (com.instabug.library.Instabug.e()) {
                Logger2.verbose("InstabugDelegate", "stopSdk called while sdk is building");
                ViewUtils.provideCache(new com.instabug.library.p_2(instabugDelegate));
            } else {
                com.instabug.library.InstabugState state = instabugDelegate.o();
                com.instabug.library.InstabugState notBuilt = com.instabug.library.InstabugState.NOT_BUILT;
                if (state != notBuilt) {
                    com.instabug.library.t_2 core = com.instabug.library.t_2.j();
                    com.instabug.library.Feature feature = com.instabug.library.Feature.INSTABUG;
                    com.instabug.library.Feature.State enabled = com.instabug.library.Feature.State.ENABLED;
                    // Both checks must hold: k must accept INSTABUG, and its state must be exactly
                    // ENABLED.
                    if (core.k(feature) && com.instabug.library.t_2.j().h(feature) == enabled) {
                        isAvailable = true;
                    }
                }
                if (isAvailable) {
                    Logger2.verbose("InstabugDelegate", "stopSdk called while sdk is enabled");
                    // The runnable is submitted while the delegate's monitor is held, so this
                    // submission is serialized with other code that locks the same delegate.
                    synchronized (instabugDelegate) {
                        AppExecutors.executeOnSdkThread(new com.instabug.library.q_2(instabugDelegate));
                    }
                }
            }
        }
        Logger2.apiCall("Instabug", "disable");
    }
}
