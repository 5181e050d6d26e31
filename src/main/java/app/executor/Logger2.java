package app.executor;

/**
 * Receives one log message per call.
 */
public interface Logger2 {

    public void log(String message);

}
