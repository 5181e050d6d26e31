/*
 * Supplies the feedback settings for the Instabug library, an invocation event and an app token,
 * through the AppCredentials interface.
 */
package app.feedback2;

import kotlin.text.StringsKt;

import app.injection.AppCredentials;
import com.instabug.library.invocation.InstabugInvocationEvent;

public final class FeedbackConfig implements AppCredentials {
    /**
     * Two fixed literals are compared ignoring case; they differ, so the condition is false and
     * mode resolves to SHAKE.
     */
    public final InstabugInvocationEvent mode = (StringsKt.equals("prod", "staging", true)) ? InstabugInvocationEvent.FLOATING_BUTTON : InstabugInvocationEvent.SHAKE;

    @Override
    public InstabugInvocationEvent getCredentials() {
        return mode;
    }

    @Override
    public String getToken() {
        return "YOUR_APP_TOKEN";
    }
}
