package app.di;

public class ProvidesFactory37 implements bu.a_2<Object> {
    public final AppComponent provider;

    public ProvidesFactory37(AppComponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Each call returns a new archive-orders activity subcomponent factory.
        return new AppComponent.ArchiveOrdersActivitySubcomponentFactory(this.provider.self, null);
    }
}
