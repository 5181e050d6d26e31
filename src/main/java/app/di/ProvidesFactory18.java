package app.di;

public class ProvidesFactory18 implements bu.a_2<Object> {
    public final AppComponent.AboutActivitySubcomponent provider;

    public ProvidesFactory18(AppComponent.AboutActivitySubcomponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Arguments go appComponent first, then self, and a new dialog factory is built per call.
        return new AppComponent.AboutBatteryStatusDialogFactory(this.provider.appComponent, this.provider.self, null);
    }
}
