package app.di;

public class ProvidesFactory17 implements bu.a_2<Object> {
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
