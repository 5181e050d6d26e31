/*
 * Applies a bug reporting feature state through work queued with AppExecutors.execute. The queued
 * work reports the call to the session and stops with a warning if the state is null. Otherwise it
 * sends the state, aligns the in-app messaging feature with it, sets the bug reporting feature
 * state and refreshes the bug reporting manager. Because run only queues this work, the change may
 * land after run returns.
 */
package lanvalin;

import com.instabug.library.Feature;
import com.instabug.library.core.InstabugCore;
import app.executor.AppExecutors;
import features.FeatureSettings;
import manager.BugReportingManager;
import app.payload.AttributesPayload;
import report.ReportManager;
import session.SessionManager;

public class BugReportStateSetter implements tasks.Task {

    public final Feature.State state;

    public BugReportStateSetter(Feature.State state) {
        this.state = state;

    }

    @Override
    public void run() {
        AppExecutors.execute(new Runnable() {
            @Override
            public void run() {
                AttributesPayload.Attribute[] attributes = new AttributesPayload.Attribute[1];
                AttributesPayload.Attribute stateAttribute = new AttributesPayload.Attribute();
                stateAttribute.name = "state";
                stateAttribute.setType(Feature.State.class);
                attributes[0] = stateAttribute;
                SessionManager.getInstance().execute("LanvaLin.setState", attributes);
                // The execute call comes before this check, so a null state is still reported to
                // the session before the warning.
                if (state == null) {
                    com.instabug.library.util.InstabugSDKLogger.w("LanvaLin", "state object passed to LanvaLin.setState() is null");
                    return;
                }

                AttributesPayload.Attribute[] sentAttributes = new AttributesPayload.Attribute[1];
                AttributesPayload.Attribute sentStateAttribute = new AttributesPayload.Attribute();
                sentStateAttribute.name = "state";
                sentStateAttribute.setType(Feature.State.class);
                sentAttributes[0] = sentStateAttribute;
                // A second attribute array is built for send, apart from the one passed to
                // execute.
                SessionManager.getInstance().send("setState", sentAttributes);

                // Keep the in-app messaging (questions) feature in step with the new state
                setQuestionState(state, Feature.IN_APP_MESSAGING);

                com.instabug.library.util.InstabugSDKLogger.d("LanvaLinWrapper", "setState: " + state);
                // The bug reporting state is set only after the questions feature is aligned, and
                // the manager refresh runs after both changes.
                InstabugCore.setFeatureState(Feature.BUG_REPORTING, state);
                BugReportingManager.getInstance().refresh();
            }
        });

    }

    /**
     * DISABLED always disables the given feature and the feature settings state. ENABLED does so
     * only when the "ask a question" type is enabled in ReportManager. Any other state, or ENABLED
     * while that type is off, leaves both untouched.
     */
    private void setQuestionState(Feature.State state, Feature feature) {
        com.instabug.library.util.InstabugSDKLogger.d("LanvaLinWrapper", "setQuestionState: " + state);
        if (state == Feature.State.DISABLED) {
            FeatureSettings.setFeatureState(Feature.State.DISABLED);
            InstabugCore.setFeatureState(feature, Feature.State.DISABLED);

        } else if (state == Feature.State.ENABLED &&
                ReportManager.getInstance().isEnabled("ask a question")) {

            FeatureSettings.setFeatureState(Feature.State.ENABLED);
            InstabugCore.setFeatureState(feature, Feature.State.ENABLED);

        }
    }
}
