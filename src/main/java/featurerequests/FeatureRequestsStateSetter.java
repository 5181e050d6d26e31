/*
 * Builds a one-element attribute array describing a parameter named "state" by its Feature.State
 * type, and passes it to the SessionManager singleton under "FeatureRequests.setState". Only after
 * that does run look at the state, so even a call with a null state is recorded.
 */
package featurerequests;

import com.instabug.library.Feature;
import com.instabug.library.core.InstabugCore;
import app.payload.AttributesPayload;
import session.SessionManager;

/**
 * Records the call, then turns the feature-requests screen on or off.
 */
public class FeatureRequestsStateSetter implements tasks.Task {

    /**
     * May be null. In that case run logs a warning and leaves the feature's state unchanged.
     */
    public final Feature.State state;

    public FeatureRequestsStateSetter(Feature.State state) {
        this.state = state;
    }

    @Override
    public void run() {
        AttributesPayload.Attribute[] attributes = new AttributesPayload.Attribute[1];
        AttributesPayload.Attribute stateAttribute = new AttributesPayload.Attribute();
        stateAttribute.name = "state";
        stateAttribute.setType(Feature.State.class);
        attributes[0] = stateAttribute;
        SessionManager.getInstance().execute("FeatureRequests.setState", attributes);
        // A null state returns here, after the call was already recorded above.
        if (state == null) {
            com.instabug.library.util.InstabugSDKLogger.w("FeatureRequests", "state object passed to FeatureRequests.setState() is null");
            return;
        }
        com.instabug.library.util.InstabugSDKLogger.d("FeatureRequests", "setState: " + state);
        InstabugCore.setFeatureState(Feature.FEATURE_REQUESTS, state);
    }
}
