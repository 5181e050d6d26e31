/*
 * Supplies TalroLiaFragmentFactory objects from a ReportActivitySubcomponent through
 * javax.inject.Provider, returned as Object for the caller to cast.
 */
package app.di;

import app.di3.AppComponent;

import javax.inject.Provider;

public class TalroLiaFragmentFactoryProvider implements Provider<Object> {
    /**
     * Its parent and self are read afresh at every get.
     */
    public final AppComponent.ReportActivitySubcomponent provider;

    public TalroLiaFragmentFactoryProvider(AppComponent.ReportActivitySubcomponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // A new poured-volume factory per call, from parent then self.
        return new AppComponent.TalroLiaFragmentFactory(this.provider.parent, this.provider.self, null);
    }
}
