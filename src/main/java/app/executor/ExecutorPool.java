package app.executor;

import app.tasks.Task;

import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

/**
 * An executor whose tasks can hand back a result: submit and runBlocking run the task on
 * executor and block the caller until it finishes. A task that throws, or an interrupted wait,
 * gives null.
 */
public final class ExecutorPool {

    public final Executor executor;

    public ExecutorPool(Executor executor) {
        this.executor = executor;
    }

    public <T> T runBlocking(final Task<T> task) {
        FutureTask<T> future = new FutureTask<>(() -> task.run());
        executor.execute(future);
        try {
            return future.get();
        } catch (Exception e) {
            return null;
        }
    }

    public <T> T submit(Task<T> task) {
        return runBlocking(task);
    }
}
