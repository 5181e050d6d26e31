package features;

import com.instabug.library.Feature;
import com.instabug.library.core.InstabugCore;

import app.settings.SettingsManager;

/**
 * Reads the state of the bug-reporting features, and keeps the state of the "ask a question"
 * report type.
 */
public final class FeatureSettings {

    private static volatile Feature.State questionState = Feature.State.ENABLED;

    private FeatureSettings() {
    }

    public static Feature.State getFeatureState(Feature feature) {
        return InstabugCore.getFeatureState(feature);
    }

    public static Feature.State getState(Feature feature) {
        return InstabugCore.getFeatureState(feature);
    }

    /**
     * Whether the feature may be used at all (a feature switched off for the whole account stays
     * off whatever the app sets).
     */
    public static boolean isAllowed(Feature feature) {
        return InstabugCore.isFeatureAvailable(feature);
    }

    public static void setState(Feature feature, Feature.State state) {
        InstabugCore.setFeatureState(feature, state);
    }

    public static boolean isEnabled(Feature feature) {
        return InstabugCore.isFeatureEnabled(feature);
    }

    /**
     * Sets the state of the "ask a question" report type.
     */
    public static void setFeatureState(Feature.State state) {
        questionState = state;
    }

    public static Feature.State getQuestionState() {
        return questionState;
    }

    /**
     * The text colour of the SDK's dialog buttons: its primary colour.
     */
    public static int getButtonColor() {
        return SettingsManager.getInstance().primaryColor;
    }
}
