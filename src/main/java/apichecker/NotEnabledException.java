package apichecker;

/**
 * An SDK call was made while the SDK is disabled.
 */
public class NotEnabledException extends Exception {
    public NotEnabledException(String message) {
        super(message);
    }
}
