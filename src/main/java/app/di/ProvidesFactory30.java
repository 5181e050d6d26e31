package app.di;

public class ProvidesFactory30 implements bu.a_2<Object> {
    public final AppComponent.AddUserActivityComponent provider;

    public ProvidesFactory30(AppComponent.AddUserActivityComponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // A new user-config injector factory per call, from appComponent then selfComponent.
        return new AppComponent.UserConfigFragmentInjectorFactory(this.provider.appComponent, this.provider.selfComponent, null);
    }
}
