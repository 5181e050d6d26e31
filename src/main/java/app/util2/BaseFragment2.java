package app.util2;

/**
 * Declares no members of its own beyond a no-argument constructor.
 */
public abstract class BaseFragment2 extends androidx.work.WorkerFactory {

    public BaseFragment2() {
        super();
    }
}
