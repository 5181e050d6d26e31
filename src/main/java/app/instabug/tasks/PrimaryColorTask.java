/*
 * Task behind setPrimaryColor. It records usage with the color as an int-typed attribute whose
 * value is its decimal string, then saves the color to SdkSettings and logs the call.
 */
package app.instabug.tasks;

import app.payload.AttributesPayload.Attribute;
import app.session3.ApiUsageTracker;
import app.settings.SdkSettings;
import app.logging.Logger2;

public class PrimaryColorTask implements tasks.Task {
    public final int color;

    public PrimaryColorTask(int color) {
        this.color = color;
    }

    @Override
    public void run() {
        ApiUsageTracker session = ApiUsageTracker.getInstance();
        Attribute[] attributeArr = new Attribute[1];
        Attribute attribute = new Attribute();
        attribute.name = "primaryColorValue";
        attribute.setType(int.class);
        // The value is the signed decimal form of the int, so 0xFFFF0000 is recorded as "-65536".
        attribute.setValue(String.valueOf(this.color));
        attributeArr[0] = attribute;
        session.track("Instabug.setPrimaryColor", attributeArr);
        SdkSettings.getInstance().setPrimaryColor(this.color);
        Logger2.apiCall("Instabug", "setPrimaryColor");
    }
}
