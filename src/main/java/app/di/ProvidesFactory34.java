package app.di;

public class ProvidesFactory34 implements bu.a_2<Object> {
    public final AppComponent.AddUserActivityComponent provider;

    public ProvidesFactory34(AppComponent.AddUserActivityComponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // A new edit-contact injector factory per call, taking appComponent and selfComponent.
        return new AppComponent.EditContactFragmentInjectorFactory(this.provider.appComponent, this.provider.selfComponent, null);
    }
}
