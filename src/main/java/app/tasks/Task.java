package app.tasks;

/**
 * A unit of background work that produces a value. Executors run it through run() and may report
 * it by its hashCode.
 */
public interface Task<T> {
    T run() throws Exception;
}
