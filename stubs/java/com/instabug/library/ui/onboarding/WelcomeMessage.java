// Stand-in for com.instabug.library.ui.onboarding.WelcomeMessage (Instabug SDK; not served).
package com.instabug.library.ui.onboarding;

public final class WelcomeMessage {
    private WelcomeMessage() {
    }

    public enum State {
        DISABLED, LIVE, BETA
    }
}
