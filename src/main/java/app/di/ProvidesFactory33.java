package app.di;

public class ProvidesFactory33 implements bu.a_2<Object> {
    public final AppComponent provider;

    public ProvidesFactory33(AppComponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Each call creates a new current-orders activity subcomponent factory.
        return new AppComponent.CurrentOrdersActivitySubcomponentFactory(this.provider.self, null);
    }
}
