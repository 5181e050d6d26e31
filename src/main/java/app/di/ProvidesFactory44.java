package app.di;

import app.di3.AppComponent;

import javax.inject.Provider;

public class ProvidesFactory44 implements Provider<Object> {
    public final AppComponent.SignInActivitySubcomponent provider;

    public ProvidesFactory44(AppComponent.SignInActivitySubcomponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // A new phone-number fragment injector factory per call, with parentComponent before self.
        return new AppComponent.SignInPhoneNumberFragmentInjectorFactory(this.provider.parentComponent, this.provider.self, null);
    }
}
