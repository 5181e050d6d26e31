package app.di;

public class ProvidesFactory05 implements bu.a_2<Object> {
    public final AppComponent.FragmentParentComponent provider;

    public ProvidesFactory05(AppComponent.FragmentParentComponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // A new summary subcomponent factory per call, wired to self and parentComponent.
        return new AppComponent.CreateOrderSummaryFragmentSubcomponentFactory(this.provider.self, this.provider.parentComponent, null);
    }
}
