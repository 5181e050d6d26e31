package app.di;

import app.di3.AppComponent;

import javax.inject.Provider;

public class ProvidesFactory17 implements Provider<Object> {
    public final AppComponent provider;

    public ProvidesFactory17(AppComponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Each call builds a new policy injector factory from self.
        return new AppComponent.HereMapsPolicyFragmentInjectorFactory(this.provider.self, null);
    }
}
