/*
 * Applies a requested crash reporting state. It first records the call and its state attribute
 * through the usage tracker. It rejects an ENABLED request when FeatureSettings disallows crash
 * reporting. Otherwise it stores the state and posts a features-updated event.
 */
package app.crashreporting.state;

import tasks.Task;

import events.SdkEventBus;

import features.FeatureSettings;

import events.Event;

import app.logging.Logger2;

import app.payload.AttributesPayload;

import app.session3.ApiUsageTracker;

import com.instabug.library.Feature;

/**
 * Updater responsible for updating the Crash reporting state remotely and locally
 */
public class CrashStateUpdater implements Task {
    public final Feature.State config;

    public CrashStateUpdater(Feature.State config) {
        this.config = config;
    }

    @Override
    public void run() {
        Feature key = Feature.CRASH_REPORTING;

        //track event
        ApiUsageTracker sessionManager = ApiUsageTracker.getInstance();
        // Tracking runs before the permission check, so even a rejected enable request is
        // recorded.
        AttributesPayload.Attribute[] attributes = new AttributesPayload.Attribute[1];
        AttributesPayload.Attribute stateAttribute = new AttributesPayload.Attribute();
        stateAttribute.name = "state";
        stateAttribute.setType(Feature.State.class);
        stateAttribute.setValue(config);
        attributes[0] = stateAttribute;
        sessionManager.track("CrashReporting.setState", attributes);

        // if crash reporting is disabled on the dashboard for this APP, no one can switch it on
        if (config == Feature.State.ENABLED && !FeatureSettings.isAllowed(key)) {
            Logger2.w("Instabug-CrashReporting",
                    "crash reporting wasn't enabled as it seems to be disabled for your Instabug company account. Please, contact support to switch it on for you.");
            return;
        }

        // Only ENABLED is checked against isAllowed, so a DISABLED request always reaches this
        // store and the event post.
        FeatureSettings.setState(key, config);
        SdkEventBus.post(new Event("features", "updated"));
    }
}
