package app.di;

public class ProvidesFactory14 implements bu.a_2<Object> {
    public final AppComponent provider;

    public ProvidesFactory14(AppComponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Each call returns a separate customer legal-agreements injector factory.
        return new AppComponent.CustomerLegalAgreementsFragmentInjectorFactory(this.provider.self, null);
    }
}
