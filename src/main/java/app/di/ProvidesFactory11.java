package app.di;

public class ProvidesFactory11 implements bu.a_2<Object> {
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
