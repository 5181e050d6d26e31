package app.executor;

import app.logging.Logger;

import java.util.concurrent.ThreadFactory;

/**
 * Every thread gets the priority at its own start, inside the new thread, because
 * setThreadPriority applies to the thread that calls it.
 */
public class PriorityThreadFactory implements ThreadFactory {
    // The argument is not used; every thread gets the fixed priority set below.
    public PriorityThreadFactory(final int priority) {
    }

    public Thread newThread(final Runnable runnable) {
        return new Thread(new Runnable() {
            public void run() {
                try {
                    // 10 is the background priority on Android.
                    android.os.Process.setThreadPriority(10);
                } catch (Throwable th) {
                    Logger.log("PriorityThreadFactory", "new thread threw an exception" + th.getMessage());
                }
                // The task still runs if setting the priority fails; the failure is only logged.
                runnable.run();
            }
        });
    }
}
