package app.di;

import app.di3.AppComponent;

import javax.inject.Provider;

public class ProvidesFactory11 implements Provider<Object> {
    public final AppComponent provider;

    public ProvidesFactory11(AppComponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // A new legal-agreements injector factory per call; this provider never reuses an
        // instance.
        return new AppComponent.LegalAgreementsFragmentInjectorFactory(this.provider.self, null);
    }
}
