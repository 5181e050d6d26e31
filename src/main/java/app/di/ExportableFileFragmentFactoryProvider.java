/*
 * Each get() call builds a new AppComponent.ExportableFileFragmentFactory from the report activity
 * subcomponent's parent and self fields, in that order, with null as the final argument.
 */
package app.di;

import app.di3.AppComponent;

import javax.inject.Provider;

public class ExportableFileFragmentFactoryProvider implements Provider<Object> {
    public final AppComponent.ReportActivitySubcomponent provider;

    public ExportableFileFragmentFactoryProvider(AppComponent.ReportActivitySubcomponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new AppComponent.ExportableFileFragmentFactory(this.provider.parent, this.provider.self, null);
    }
}
