package app.di;

public class ProvidesFactory10 implements bu.a_2<Object> {
    public final AppComponent provider;

    public ProvidesFactory10(AppComponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Each call constructs a new About factory from the component's self.
        return new AppComponent.AboutFactory(this.provider.self, null);
    }
}
