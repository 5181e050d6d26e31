package app.di;

public class ProvidesFactory41 implements bu.a_2<Object> {
    public final AppComponent provider;

    public ProvidesFactory41(AppComponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Each call builds a new order-details activity subcomponent factory.
        return new AppComponent.OrderDetailsActivitySubcomponentFactory(this.provider.self, null);
    }
}
