package invocation;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the invoker that opens the SDK's prompt: the current one, and one waiting to replace it.
 */
public class InvocationManager {

    private static InvocationManager instance;

    public AtomicReference<Invoker> currentInvoker = new AtomicReference<>(new Invoker());
    public AtomicReference<Invoker> pendingInvoker = new AtomicReference<>(null);

    public static synchronized InvocationManager getInstance() {
        if (instance == null) {
            instance = new InvocationManager();
        }
        return instance;
    }
}
