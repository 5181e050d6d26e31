/*
 * Each get() call builds a new AppComponent.ReportFragmentFactory from the report activity
 * subcomponent's parent and self fields, in that order, with null last.
 */
package app.di;

import app.di3.AppComponent;

import javax.inject.Provider;

public class ReportFragmentFactoryProvider implements Provider<Object> {
    public final AppComponent.ReportActivitySubcomponent provider;

    public ReportFragmentFactoryProvider(AppComponent.ReportActivitySubcomponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new AppComponent.ReportFragmentFactory(this.provider.parent, this.provider.self, null);
    }
}
