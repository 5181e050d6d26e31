package app.di;

public class ProvidesFactory40 implements bu.a_2<Object> {
    public final AppComponent.SignInActivitySubcomponent provider;

    public ProvidesFactory40(AppComponent.SignInActivitySubcomponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // A new sign-in dialog injector factory per call, with parentComponent before self.
        return new AppComponent.SignInBatteryStatusDialogFragmentInjectorFactory(this.provider.parentComponent, this.provider.self, null);
    }
}
