package app.scheduling;

/**
 * Receives per-target outcomes. Only onResult carries the force flag.
 */
public interface EventListener {

    void onResult(transport.Target target, int attempt, boolean force);

    void onFailure(transport.Target target, int attempt);
}
