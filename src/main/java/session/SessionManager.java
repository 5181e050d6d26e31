package session;

import app.payload.AttributesPayload;
import app.session3.ApiUsageTracker;

/**
 * The entry point through which the SDK's public setters record that they were called (the bug
 * reporting setters with the names and types of their parameters, the wrapper's logout with the
 * API name alone). The records go to the ApiUsageTracker.
 */
public final class SessionManager {

    private static SessionManager instance;

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    /**
     * Records a call of the public API apiName.
     */
    public void execute(String apiName, AttributesPayload.Attribute[] parameters) {
        ApiUsageTracker.getInstance().track(apiName, parameters);
    }

    /**
     * Records the call as the SDK core received it from a public API.
     */
    public void send(String methodName, AttributesPayload.Attribute[] parameters) {
        ApiUsageTracker.getInstance().track(methodName, parameters);
    }

    /**
     * Records a call of the public API apiName that takes no parameters.
     */
    public void plumbLog(String apiName) {
        ApiUsageTracker.getInstance().track(apiName);
    }
}
