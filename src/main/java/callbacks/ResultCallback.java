package callbacks;

/**
 * The outcome of a background operation: its result, or the error it failed with.
 */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onError(Throwable throwable);
}
