/*
 * Logs the outcome of a Boolean operation: the result at debug level on success, and the
 * throwable's simple class name at error level on failure.
 */
package ui.reprosteps;

import app.logging.Logger2;
import callbacks.ResultCallback;

public class StepsResultLogger implements ResultCallback<Boolean> {
    @Override
    public void onSuccess(Boolean result) {
        Logger2.debug("VisualUserStepsListPresenter", "result: " + result);
    }

    @Override
    public void onError(Throwable throwable) {
        Logger2.error("VisualUserStepsListPresenter", throwable.getClass().getSimpleName(), throwable);
    }
}
