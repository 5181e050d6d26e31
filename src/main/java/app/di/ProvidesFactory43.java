package app.di;

public class ProvidesFactory43 implements bu.a_2<Object> {
    public final AppComponent.FilterActivitySubcomponent provider;

    public ProvidesFactory43(AppComponent.FilterActivitySubcomponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // A new job-site fragment factory per call, from appComponent and self.
        return new AppComponent.JobSiteFragmentFactory(this.provider.appComponent, this.provider.self, null);
    }
}
