/*
 * Each get() call builds a new AppComponent.BatteryStatusDialogFragmentBuilder from the report
 * activity subcomponent's parent and self fields, in that order, with null as the final argument.
 */
package app.di;

import app.di3.AppComponent;

import javax.inject.Provider;

public class BatteryStatusDialogFragmentBuilderProvider implements Provider<Object> {
    public final AppComponent.ReportActivitySubcomponent provider;

    public BatteryStatusDialogFragmentBuilderProvider(AppComponent.ReportActivitySubcomponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new AppComponent.BatteryStatusDialogFragmentBuilder(this.provider.parent, this.provider.self, null);
    }
}
