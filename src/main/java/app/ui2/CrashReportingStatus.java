/*
 * Reports whether crash reporting is on, logging the feature state before comparing it with
 * ENABLED; any other state yields false.
 */
package app.ui2;

import features.FeatureSettings;

import helpers.BugReportingLogger;

public class CrashReportingStatus {
    public static boolean isCrashReportingEnabled() {
        BugReportingLogger.logDebug("CrashReportingUtility", "isCrashReportingEnabled ? " + FeatureSettings.getFeatureState(com.instabug.library.Feature.CRASH_REPORTING));
        return FeatureSettings.getFeatureState(com.instabug.library.Feature.CRASH_REPORTING) == com.instabug.library.Feature.State.ENABLED;
    }
}
