/*
 * Callbacks that receive a transport context and an attempt count; results also carry a force
 * flag.
 */
package app.scheduling;

public interface EventListener {

    void onResult(com.google.android.datatransport.runtime.TransportContext target, int attempt, boolean force);

    void onFailure(com.google.android.datatransport.runtime.TransportContext target, int attempt);
}
