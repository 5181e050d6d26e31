/*
 * A checked exception type with an optional message and nothing else.
 */
package app.nonfatal;

public final class NonFatalException extends Exception {

    public NonFatalException() {
    }

    public NonFatalException(String message) {
        super(message);
    }
}
