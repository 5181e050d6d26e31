package app.di;

public class ProvidesFactory44 implements bu.a_2<Object> {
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
