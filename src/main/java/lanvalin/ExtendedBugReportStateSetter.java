/*
 * Applies report types through BugReportTypesSetter from work queued with AppExecutors.execute,
 * after reporting the call to the session. When the SDK reports itself enabled, the types are
 * applied only once an "sdk_state" event with value "built" arrives. Otherwise they are applied at
 * once.
 */
package lanvalin;

import events.Event;
import app.executor.AppExecutors;
import io.reactivex.functions.Consumer;
import app.payload.AttributesPayload;
import session.SessionManager;
import events.SdkEventBus;

public class ExtendedBugReportStateSetter implements tasks.Task {

    public final int[] reportTypes;

    public ExtendedBugReportStateSetter(int[] reportTypes) {
        this.reportTypes = reportTypes;
    }

    @Override
    public void run() {
        AppExecutors.execute(new Runnable() {
            @Override
            public void run() {
                AttributesPayload.Attribute[] attributes = new AttributesPayload.Attribute[1];
                AttributesPayload.Attribute typesAttribute = new AttributesPayload.Attribute();
                typesAttribute.name = "types";
                typesAttribute.setType(int[].class);
                attributes[0] = typesAttribute;
                SessionManager.getInstance().execute("LanvaLin.setExtendedBugReportState", attributes);
                // The subscribed consumer applies the types on every matching event, not just the
                // first, and ignores events with any other key or value.
                if (com.instabug.library.Instabug.isEnabled()) {
                    // Apply once the "sdk_state" event reports "built"
                    SdkEventBus.subscribe(new Consumer() {
                        @Override
                        public void accept( Object o) {
                            // Every event on the bus is cast to Event. The key is compared first,
                            // so the value is read only for sdk_state events.
                            Event event = (Event) o;
                            if (event.key.equals("sdk_state")) {
                                if (event.value.equals("built")) {
                                    BugReportTypesSetter.setReportTypes(reportTypes);
                                }
                            }
                        }
                    });
                } else {
                    BugReportTypesSetter.setReportTypes(reportTypes);
                }
            }
        });


    }
}
