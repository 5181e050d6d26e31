package app.di;

public class ProvidesFactory36 implements bu.a_2<Object> {
    public final AppComponent.ReportActivitySubcomponent provider;

    public ProvidesFactory36(AppComponent.ReportActivitySubcomponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // A new calendar factory per call, passing this subcomponent's parent before its self.
        return new AppComponent.CalendarFragmentSubcomponentWithParentFactory(this.provider.parent, this.provider.self, null);
    }
}
