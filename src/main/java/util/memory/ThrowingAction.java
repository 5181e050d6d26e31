/*
 * Two-step action whose execute and finish may each throw any Throwable.
 */
package util.memory;

public interface ThrowingAction {
    void execute() throws Throwable;

    void finish() throws Throwable;
}
