/*
 * Receives a single Boolean result, which may be null because it is boxed.
 */
package ui.callback;

public interface BooleanCallback {
    void onResult(Boolean result);
}
