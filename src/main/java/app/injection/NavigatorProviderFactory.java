/*
 * Provider building a new NavigatorProvider on every get; SingletonHolder keeps one shared
 * factory, created when the holder is first used.
 */
package app.injection;

import javax.inject.Provider;

public final class  NavigatorProviderFactory implements Provider {
    @Override
    public Object get() {
        return new NavigatorProvider();
    }

    public static final class SingletonHolder {
        public static final NavigatorProviderFactory INSTANCE = new NavigatorProviderFactory();
    }
}
