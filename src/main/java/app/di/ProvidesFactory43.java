package app.di;

import app.di3.AppComponent;

import javax.inject.Provider;

public class ProvidesFactory43 implements Provider<Object> {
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
