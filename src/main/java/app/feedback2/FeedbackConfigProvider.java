/*
 * Injection provider that returns a new FeedbackConfig on every get call; SingletonHolder keeps
 * one shared provider instance.
 */
package app.feedback2;

import javax.inject.Provider;

public final class FeedbackConfigProvider implements Provider {
    public static final class SingletonHolder {
        public static final FeedbackConfigProvider INSTANCE = new FeedbackConfigProvider();
    }

    @Override
    public Object get() {
        return new FeedbackConfig();
    }
}
