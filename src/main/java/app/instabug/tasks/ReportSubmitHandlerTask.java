/*
 * Task behind onReportSubmitHandler. It records usage with a listener-typed attribute, then stores
 * the listener in SettingsManager.apiListener, replacing any earlier one. A null listener is
 * stored as well.
 */
package app.instabug.tasks;

import app.model.ReportData;
import app.payload.AttributesPayload.Attribute;
import app.session3.ApiUsageTracker;
import app.settings.SdkSettings;
import app.settings.SettingsManager;

import java.util.Objects;

import app.logging.Logger2;

public class ReportSubmitHandlerTask implements tasks.Task {
    public final ReportData.OnDataReadyListener listener;

    public ReportSubmitHandlerTask(ReportData.OnDataReadyListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ApiUsageTracker session = ApiUsageTracker.getInstance();
        Attribute[] attributeArr = new Attribute[1];
        Attribute attribute = new Attribute();
        attribute.name = "listener";
        attribute.setType(ReportData.OnDataReadyListener.class);
        attributeArr[0] = attribute;
        session.track("Instabug.onReportSubmitHandler", attributeArr);

        SdkSettings settings = SdkSettings.getInstance();
        ReportData.OnDataReadyListener onDataReadyListener = this.listener;
        // Only the settings instance is null-checked; a null settings instance throws here, before
        // the listener is stored.
        Objects.requireNonNull(settings);
        // The listener is written to SettingsManager, not to the SdkSettings instance checked
        // above.
        SettingsManager.getInstance().apiListener = onDataReadyListener;
        Logger2.apiCall("Instabug", "onReportSubmitHandler");
    }
}
