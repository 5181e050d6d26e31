package app.di;

public class ProvidesFactory20 implements bu.a_2<Object> {
    public final AppComponent.ReportActivitySubcomponent provider;

    public ProvidesFactory20(AppComponent.ReportActivitySubcomponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // The first argument is the subcomponent's parent and the second its self.
        return new AppComponent.BatteryStatusDialogFragmentBuilder(this.provider.parent, this.provider.self, null);
    }
}
