package app.transport.server;

/**
 * A running total that callers add to (MultiTypeHolder's int-constructed kinds are one).
 */
public interface Logger {
    void a(long delta);
}
