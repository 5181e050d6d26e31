package app.di;

public class ProvidesFactory16 implements bu.a_2<Object> {
    public final AppComponent.PayloadDetailsActivityComponent provider;

    public ProvidesFactory16(AppComponent.PayloadDetailsActivityComponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // A new map fragment factory per call, passing self and the shared fragmentInjectors.
        return new AppComponent.OrderDetailsMapFragmentFactory(this.provider.self, this.provider.fragmentInjectors, null);
    }
}
