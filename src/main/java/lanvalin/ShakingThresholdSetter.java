/*
 * Sets the shake threshold on the bug reporting manager's detector, after reporting the call and
 * its value to the session. If the SDK reports itself enabled, an event bus subscriber applies the
 * threshold when an "sdk_state" event with value "built" arrives. Otherwise the threshold is
 * applied immediately.
 */
package lanvalin;

import events.Event;
import io.reactivex.functions.Consumer;
import manager.BugReportingManager;
import app.payload.AttributesPayload;
import session.SessionManager;
import events.SdkEventBus;

public class ShakingThresholdSetter implements tasks.Task {

    public final int threshold;

    public ShakingThresholdSetter(int threshold) {
        this.threshold = threshold;
    }

    @Override
    public void run() {
        AttributesPayload.Attribute[] attributes = new AttributesPayload.Attribute[1];
        AttributesPayload.Attribute thresholdAttribute = new AttributesPayload.Attribute();
        thresholdAttribute.name = "threshold";
        thresholdAttribute.setType(int.class);
        // The threshold is carried as its decimal string, so 350 becomes "350".
        thresholdAttribute.setValue(Integer.toString(threshold));
        attributes[0] = thresholdAttribute;
        SessionManager.getInstance().execute("LanvaLin.setShakingThreshold", attributes);

        com.instabug.library.util.InstabugSDKLogger.d("LanvaLin", "setShakingThreshold: " + threshold);

        if (com.instabug.library.Instabug.isEnabled()) {
            // Apply once the "sdk_state" event reports "built"
            SdkEventBus.subscribe(new Consumer() {
                @Override
                public void accept( Object o) {
                    Event event = (Event) o;
                    if (event.key.equals("sdk_state")) {
                        if (event.value.equals("built")) {
                            BugReportingManager.getInstance().shakingDetector.setShakingThreshold(threshold);
                        }
                    }
                }
            });
        } else {
            // This direct path sets the threshold on the calling thread before run returns.
            BugReportingManager.getInstance().shakingDetector.setShakingThreshold(threshold);
        }

    }
}
