/*
 * Injection provider that returns a new DialogFactory on each get, with one shared provider held
 * in InstanceHolder.
 */
package app.util2;

import javax.inject.Provider;

public final class DialogFactoryProvider implements Provider {

    @Override
    public Object get() {
        return new DialogFactory();
    }

    public static final class InstanceHolder {
        public static final DialogFactoryProvider INSTANCE = new DialogFactoryProvider();
    }
}
