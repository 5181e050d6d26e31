/*
 * Provides SignUpActivityInjectorFactory objects, typed as Object, each built from the held
 * AppComponent's self field.
 */
package app.di;

import app.di3.AppComponent;

import javax.inject.Provider;

public class SignUpActivityInjectorFactoryProvider implements Provider<Object> {
    /**
     * Assigned once by the constructor and read only inside get.
     */
    public final AppComponent provider;

    public SignUpActivityInjectorFactoryProvider(AppComponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Each call builds a separate sign-up activity injector factory.
        return new AppComponent.SignUpActivityInjectorFactory(this.provider.self, null);
    }
}
