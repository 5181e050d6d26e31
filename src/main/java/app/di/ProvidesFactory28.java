package app.di;

public class ProvidesFactory28 implements bu.a_2<Object> {
    public final AppComponent.ReportActivitySubcomponent provider;

    public ProvidesFactory28(AppComponent.ReportActivitySubcomponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // A new exportable-file factory per call, built from parent and self in that order.
        return new AppComponent.ExportableFileFragmentFactory(this.provider.parent, this.provider.self, null);
    }
}
