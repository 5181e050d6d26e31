/*
 * Implements the replies state setter as a task. Its run method first records the API call, with
 * one attribute naming and typing its state parameter, and then logs the state and applies it to
 * the replies feature.
 */
package replies;

import com.instabug.library.Feature;
import com.instabug.library.core.InstabugCore;
import app.payload.AttributesPayload;
import session.SessionManager;

/**
 * Records the call, then turns the replies (answers to sent reports) on or off.
 */
public class RepliesStateSetter implements tasks.Task {

    public final Feature.State state;

    public RepliesStateSetter(Feature.State state) {
        this.state = state;
    }

    @Override
    public void run() {
        // The record describes only the parameter's name and type, not its value, so it is made
        // before the null check and a null state is still recorded.
        AttributesPayload.Attribute[] attributes = new AttributesPayload.Attribute[1];
        AttributesPayload.Attribute stateAttribute = new AttributesPayload.Attribute();
        stateAttribute.name = "state";
        stateAttribute.setType(Feature.State.class);
        attributes[0] = stateAttribute;
        SessionManager.getInstance().execute("Replies.setState", attributes);
        if (state == null) {
            com.instabug.library.util.InstabugSDKLogger.w("Replies", "state object passed to Replies.setState() is null");
            return;
        }
        com.instabug.library.util.InstabugSDKLogger.d("Replies", "setState: " + state);
        InstabugCore.setFeatureState(Feature.REPLIES, state);
    }
}
