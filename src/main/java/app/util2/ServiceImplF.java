package app.util2;

/**
 * Injected as a dependency; its holders keep it without calling into it.
 */
public final class ServiceImplF {

    public ServiceImplF() {
    }
}
