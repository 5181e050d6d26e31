/*
 * Wraps a ValueListener so that each value and error is handed to the given executor as a type-0
 * TaskRunnable, which checks enabled when it runs and only then calls the delegate.
 */
package app.dispatch2;

import com.google.firebase.firestore.c_2;

import java.util.concurrent.Executor;

import listener.ValueListener;

public class ExecutorCallback<T> implements ValueListener<T> {
    public final Executor executor;
    public final ValueListener<T> delegate;
    // While true, values are no longer handed to the delegate.
    public volatile boolean enabled = false;

    public ExecutorCallback(Executor executor, ValueListener<T> delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void onValue(final T value, final c_2 error) {
        this.executor.execute(new TaskRunnable(this, value, error));
    }
}
