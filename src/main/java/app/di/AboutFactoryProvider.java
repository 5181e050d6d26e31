/*
 * Each get() call returns a fresh AppComponent.AboutFactory built from the held component's self
 * field, with null as the final argument.
 */
package app.di;

import app.di3.AppComponent;

import javax.inject.Provider;

public class AboutFactoryProvider implements Provider<Object> {
    public final AppComponent provider;

    public AboutFactoryProvider(AppComponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new AppComponent.AboutFactory(this.provider.self, null);
    }
}
