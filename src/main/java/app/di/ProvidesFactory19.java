package app.di;

public class ProvidesFactory19 implements bu.a_2<Object> {
    public final AppComponent.FragmentParentComponent provider;

    public ProvidesFactory19(AppComponent.FragmentParentComponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // A new address chooser factory per call, from self and parentComponent.
        return new AppComponent.AddressChooserFactory(this.provider.self, this.provider.parentComponent, null);
    }
}
