/*
 * Task behind setDebugEnabled. It records usage with the boolean value, writes it straight to the
 * debugEnabled field of SdkSettings, and logs a line that includes the value.
 */
package app.instabug.tasks;

import app.payload.AttributesPayload.Attribute;
import app.session3.ApiUsageTracker;
import app.settings.SdkSettings;
import app.logging.Logger2;

public class SetDebugEnabledTask implements tasks.Task {
    public final boolean debugEnabled;

    public SetDebugEnabledTask(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    @Override
    public void run() {
        ApiUsageTracker session = ApiUsageTracker.getInstance();
        Attribute[] attributeArr = new Attribute[1];
        Attribute attribute = new Attribute();
        attribute.name = "isDebugEnabled";
        attribute.setType(boolean.class);
        attribute.setValue(this.debugEnabled);
        attributeArr[0] = attribute;
        session.track("Instabug.setDebugEnabled", attributeArr);

        // A plain field write with no setter, so nothing is notified of the change here.
        SdkSettings.getInstance().debugEnabled = this.debugEnabled;
        // The value appears in the log, for example "setDebugEnabled true".
        Logger2.apiCall("Instabug", new StringBuilder("setDebugEnabled ").append(this.debugEnabled).toString());
    }
}
