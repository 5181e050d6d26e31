/*
 * Each get() call builds a new AppComponent.JobSiteFragmentFactory from the filter activity
 * subcomponent's appComponent and self fields, in that order, with null last.
 */
package app.di;

import app.di3.AppComponent;

import javax.inject.Provider;

public class JobSiteFragmentFactoryProvider implements Provider<Object> {
    public final AppComponent.FilterActivitySubcomponent provider;

    public JobSiteFragmentFactoryProvider(AppComponent.FilterActivitySubcomponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new AppComponent.JobSiteFragmentFactory(this.provider.appComponent, this.provider.self, null);
    }
}
