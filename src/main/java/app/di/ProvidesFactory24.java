package app.di;

public class ProvidesFactory24 implements bu.a_2<Object> {
    public final AppComponent.ReportActivitySubcomponent provider;

    public ProvidesFactory24(AppComponent.ReportActivitySubcomponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // A new report fragment factory per call, from parent then self.
        return new AppComponent.ReportFragmentFactory(this.provider.parent, this.provider.self, null);
    }
}
