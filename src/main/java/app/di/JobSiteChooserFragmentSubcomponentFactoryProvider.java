/*
 * Each get() call builds a new AppComponent.JobSiteChooserFragmentSubcomponentFactory from the
 * fragment parent component's self and parentComponent fields, in that order, passing null as the
 * final argument.
 */
package app.di;

import app.di3.AppComponent;

import javax.inject.Provider;

public class JobSiteChooserFragmentSubcomponentFactoryProvider implements Provider<Object> {
    public final AppComponent.FragmentParentComponent provider;

    public JobSiteChooserFragmentSubcomponentFactoryProvider(AppComponent.FragmentParentComponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new AppComponent.JobSiteChooserFragmentSubcomponentFactory(this.provider.self, this.provider.parentComponent, null);
    }
}
