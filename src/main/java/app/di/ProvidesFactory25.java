package app.di;

public class ProvidesFactory25 implements bu.a_2<Object> {
    public final AppComponent provider;

    public ProvidesFactory25(AppComponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Each call yields a new add-user activity injector factory from self.
        return new AppComponent.AddUserActivityInjectorFactory(this.provider.self, null);
    }
}
