/*
 * An abstract WorkManager WorkerFactory that adds no behaviour of its own.
 */
package app.util2;

public abstract class BaseWorkerFactory extends androidx.work.WorkerFactory {

    public BaseWorkerFactory() {
        super();
    }
}
