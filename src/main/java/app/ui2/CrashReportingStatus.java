package app.ui2;

import features.FeatureSettings;

import helpers.Logger2;

public class CrashReportingStatus {
    /**
     * The state is read twice, once for the log and once for the result. Only ENABLED returns
     * true.
     */
    public static boolean isCrashReportingEnabled() {
        Logger2.logDebug("CrashReportingUtility", "isCrashReportingEnabled ? " + FeatureSettings.getFeatureState(com.instabug.library.a_2.CRASH_REPORTING));
        return FeatureSettings.getFeatureState(com.instabug.library.a_2.CRASH_REPORTING) == com.instabug.library.a_2.a_3.ENABLED;
    }
}
