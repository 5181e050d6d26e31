package app.feedback2;

import kotlin.text.StringsKt;

import app.injection.AppCredentials;
import fh.FeedbackAccessMethod;

/**
 * Hands out the feedback access method through getCredentials; the mode is fixed once per
 * instance.
 */
public final class FeedbackConfig implements AppCredentials {
    public final FeedbackAccessMethod mode = (StringsKt.equals("prod", "staging", true)) ? FeedbackAccessMethod.FLOATING_BUTTON : FeedbackAccessMethod.SHAKE;

    @Override
    public FeedbackAccessMethod getCredentials() {
        return mode;
    }

    @Override
    public String getToken() {
        return "YOUR_APP_TOKEN";
    }
}
