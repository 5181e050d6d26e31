/*
 * Task behind show. It records usage, invokes the current invoker if one is set, then replaces the
 * pending invoker with an empty reference and logs the call.
 */
package app.instabug.tasks;

import java.util.concurrent.atomic.AtomicReference;

import app.session3.ApiUsageTracker;
import invocation.InvocationManager;
import invocation.Invoker;
import app.logging.Logger2;

public class ShowSdkTask implements tasks.Task {
    @Override
    public void run() {
        ApiUsageTracker.getInstance().track("Instabug.show");


        InvocationManager invocationManager = InvocationManager.getInstance();

        AtomicReference<Invoker> invokerReference = invocationManager.currentInvoker;
        // A missing reference and a reference holding null are both treated as "no invoker", and
        // nothing is shown.
        if (invokerReference != null && invokerReference.get() != null) {

            // The invoker is called with a null argument.
            invocationManager.currentInvoker.get().invoke(null);
        }
        // The pending invoker is replaced by a fresh empty reference on every run, whether or not
        // anything was invoked.
        invocationManager.pendingInvoker = new AtomicReference<>(null);

        Logger2.apiCall("Instabug", "show");
    }
}
