// Stand-in for com.instabug.library.Feature (Instabug SDK; not served): the SDK's features, each
// on or off.
package com.instabug.library;

public enum Feature {
    INSTABUG, BUG_REPORTING, CRASH_REPORTING, SURVEYS, FEATURE_REQUESTS, IN_APP_MESSAGING, REPLIES,
    CRASHES_CUSTOM_IDENTIFIED_EMAIL;

    public enum State {
        ENABLED, DISABLED
    }
}
