/*
 * Applies the welcome message state passed in by the host app. run() warns and returns on null;
 * otherwise it hands the remaining work to AppExecutors.executeOnBackground. That runnable records
 * the call together with the state's string value, stores the state in SettingsManager and logs
 * the state's name. Because the store happens inside that runnable, the setting may change only
 * after run() returns.
 */
package app.instabug.tasks;

import java.util.Objects;

import app.executor.AppExecutors;
import app.logging.Logger;
import app.payload.AttributesPayload;
import app.session3.ApiUsageTracker;
import app.settings.SdkSettings;
import app.settings.SettingsManager;
import tasks.Task;

public class SetWelcomeMessageStateTask implements Task {

    public final com.instabug.library.ui.onboarding.WelcomeMessage.State welcomeMessageState;

    public SetWelcomeMessageStateTask(com.instabug.library.ui.onboarding.WelcomeMessage.State welcomeMessageState) {
        this.welcomeMessageState = welcomeMessageState;
    }

    @Override
    public void run() {
        if (welcomeMessageState == null){
            Logger.warn("Instabug","welcomeMessageState object passed to Instabug.setWelcomeMessageState() is null");
            return;
        }

        AppExecutors.executeOnBackground( new Runnable() {
                     @Override
                     public void run() {
                         AttributesPayload.Attribute[] parameters = new AttributesPayload.Attribute[1];
                         AttributesPayload.Attribute stateParameter = new AttributesPayload.Attribute();
                         stateParameter.name = "WelcomeMessageState";
                         stateParameter.setType(String.class);
                         // Unlike the other tracked calls, this one records the actual value, via
                         // toString(), as well as the type.
                         stateParameter.setValue(welcomeMessageState.toString());
                         parameters[0] = stateParameter;
                         ApiUsageTracker.getInstance().track( "Instabug.setWelcomeMessageState", parameters);
                         SdkSettings settingsAccessor = SdkSettings.getInstance();
                         com.instabug.library.ui.onboarding.WelcomeMessage.State state = welcomeMessageState;
                         // Throws NullPointerException inside the runnable when SdkSettings has no
                         // instance. By then the call is already tracked, but the state is never
                         // stored.
                         Objects.requireNonNull(settingsAccessor);
                         SettingsManager.getInstance().welcomeMessageState = state;
                         Logger.verbose("Instabug","setWelcomeMessageState: " + welcomeMessageState.name());
                     }
                 });
    }
}
