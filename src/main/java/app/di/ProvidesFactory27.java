package app.di;

public class ProvidesFactory27 implements bu.a_2<Object> {
    public final AppComponent.CurrentOrdersActivityComponent provider;

    public ProvidesFactory27(AppComponent.CurrentOrdersActivityComponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // A new current-orders fragment factory per call, with parentComponent passed before self.
        return new AppComponent.CurrentOrdersFragmentSubcomponentFactory(this.provider.parentComponent, this.provider.self, null);
    }
}
