package app.di;

public class ProvidesFactory32 implements bu.a_2<Object> {
    public final AppComponent.ReportActivitySubcomponent provider;

    public ProvidesFactory32(AppComponent.ReportActivitySubcomponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // A new poured-volume factory per call, from parent then self.
        return new AppComponent.TalroLiaFragmentFactory(this.provider.parent, this.provider.self, null);
    }
}
