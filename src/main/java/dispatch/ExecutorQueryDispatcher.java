/*
 * Turns a plain Executor into a coroutine dispatcher: dispatch ignores the coroutine context and
 * hands the block to the executor. toString reports the executor's own string.
 */
package dispatch;

import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;

/**
 * Runs each dispatched block on the given executor.
 */
public class ExecutorQueryDispatcher extends QueryDispatcher {
    public final Executor executor;

    public ExecutorQueryDispatcher(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        executor.execute(block);
    }

    @Override
    public String toString() {
        return executor.toString();
    }
}
