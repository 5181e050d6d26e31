/*
 * Each get() call builds a new AppComponent.CalendarFragmentSubcomponentWithParentFactory from the
 * report activity subcomponent's parent and self fields, in that order, passing null as the final
 * argument.
 */
package app.di;

import app.di3.AppComponent;

import javax.inject.Provider;

public class CalendarFragmentSubcomponentWithParentFactoryProvider implements Provider<Object> {
    public final AppComponent.ReportActivitySubcomponent provider;

    public CalendarFragmentSubcomponentWithParentFactoryProvider(AppComponent.ReportActivitySubcomponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new AppComponent.CalendarFragmentSubcomponentWithParentFactory(this.provider.parent, this.provider.self, null);
    }
}
