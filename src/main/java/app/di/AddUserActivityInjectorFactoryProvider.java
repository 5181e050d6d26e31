/*
 * Each get() call returns a new AppComponent.AddUserActivityInjectorFactory built from the held
 * AppComponent's self field, with null passed as the final argument.
 */
package app.di;

import app.di3.AppComponent;

import javax.inject.Provider;

public class AddUserActivityInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent provider;

    public AddUserActivityInjectorFactoryProvider(AppComponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new AppComponent.AddUserActivityInjectorFactory(this.provider.self, null);
    }
}
