package app.di;

public class ProvidesFactory39 implements bu.a_2<Object> {
    public final AppComponent.FilterActivitySubcomponent provider;

    public ProvidesFactory39(AppComponent.FilterActivitySubcomponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // A new filter dialog factory per call, from appComponent then this subcomponent's self.
        return new AppComponent.FilterBatteryStatusDialogFactory(this.provider.appComponent, this.provider.self, null);
    }
}
