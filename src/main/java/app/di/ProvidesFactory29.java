package app.di;

public class ProvidesFactory29 implements bu.a_2<Object> {
    public final AppComponent provider;

    public ProvidesFactory29(AppComponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Each call builds a separate sign-up activity injector factory.
        return new AppComponent.SignUpActivityInjectorFactory(this.provider.self, null);
    }
}
