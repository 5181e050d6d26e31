/*
 * Provides CommonListFragmentInjectorFactory objects as plain Object, built from the held
 * AppComponent's self field.
 */
package app.di;

import app.di3.AppComponent;

import javax.inject.Provider;

public class CommonListFragmentInjectorFactoryProvider implements Provider<Object> {
    /**
     * There is no null check here; a null component fails only when get runs.
     */
    public final AppComponent provider;

    public CommonListFragmentInjectorFactoryProvider(AppComponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Returns a new list-fragment injector factory on every call.
        return new AppComponent.CommonListFragmentInjectorFactory(this.provider.self, null);
    }
}
