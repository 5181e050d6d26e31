package apichecker;

/**
 * An SDK call was made before the SDK was built.
 */
public class NotBuiltException extends Exception {
    public NotBuiltException(String message) {
        super(message);
    }
}
