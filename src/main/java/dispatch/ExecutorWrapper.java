package dispatch;

import java.util.concurrent.Executor;

/**
 * An executor that hands every task on to the executor it wraps.
 */
public class ExecutorWrapper implements Executor {
    public final Executor delegate;

    public ExecutorWrapper(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
}
