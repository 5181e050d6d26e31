/*
 * Runs a command on the executor chosen for its key, wrapped together with that key.
 */
package app.instabug.tasks;

import app.executor.AppExecutors;
import app.scheduling.KeyedRunnable;

public abstract class KeyedTask {

    public void executeKeyed(String key, Runnable command) {
        AppExecutors.getKeyedExecutor(key).execute(new KeyedRunnable(key, command));
    }
}
