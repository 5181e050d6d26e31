/*
 * A provider that returns a new ConfigLoader on each get(); InstanceHolder keeps one shared
 * provider, created on first access.
 */
package app.device3;

import javax.inject.Provider;

public final class SessionStateProvider implements Provider {
    public static final class InstanceHolder {
        public static final SessionStateProvider INSTANCE = new SessionStateProvider();
    }

    @Override
    public Object get() {
        return new ConfigLoader();
    }
}
