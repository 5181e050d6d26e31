/*
 * Each get() call returns a new AppComponent.NotificationSettingsFragmentInjectorFactory built
 * from the held AppComponent's self field, with null passed as the final argument.
 */
package app.di;

import app.di3.AppComponent;

import javax.inject.Provider;

public class NotificationSettingsFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent provider;

    public NotificationSettingsFragmentInjectorFactoryProvider(AppComponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new AppComponent.NotificationSettingsFragmentInjectorFactory(this.provider.self, null);
    }
}
