/*
 * Completion callback for a session task. Errors are logged under their exception's simple class
 * name. Completion clears the session-syncing flag in SdkSettings.
 */
package app.instabug.tasks;

import java.util.Objects;

import app.settings.SdkSettings;
import callbacks.CompletionCallback;
import app.logging.Logger2;

public class SessionCallbackTask extends CompletionCallback {
    public final com.instabug.library.w_2 sessionManager;

    public SessionCallbackTask(com.instabug.library.w_2 sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override
    public void onError(Throwable e) {
        // The class's simple name is used as the log message, for example "IOException", so the
        // message text itself is not in that field.
        Logger2.exception("SessionManager", e.getClass().getSimpleName(), e);
    }

    @Override
    public void onComplete() {
        // A null sessionManager throws here, so the syncing flag is cleared only when one was
        // supplied.
        Objects.requireNonNull(this.sessionManager);
        SdkSettings.getInstance().setSessionSyncing(false);
    }
}
