package app.di;

public class ProvidesFactory12 implements bu.a_2<Object> {
    public final AppComponent.FragmentParentComponent provider;

    public ProvidesFactory12(AppComponent.FragmentParentComponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // A new item factory per call, needing both self and the parent component.
        return new AppComponent.CreateOrderItemFactory(this.provider.self, this.provider.parentComponent, null);
    }
}
