/*
 * Serves EditTextDialogExpandableFragmentSubcomponentFactory objects, typed as Object, from a
 * wrapped FragmentParentComponent via javax.inject.Provider.
 */
package app.di;

import app.di3.AppComponent;

import javax.inject.Provider;

public class EditTextDialogExpandableFragmentSubcomponentFactoryProvider implements Provider<Object> {
    /**
     * Passed to the factory as self first, then parentComponent; both are read anew at each get,
     * not at construction.
     */
    public final AppComponent.FragmentParentComponent provider;

    public EditTextDialogExpandableFragmentSubcomponentFactoryProvider(AppComponent.FragmentParentComponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // A new dialog subcomponent factory per call, bound to self and parentComponent.
        return new AppComponent.EditTextDialogExpandableFragmentSubcomponentFactory(this.provider.self, this.provider.parentComponent, null);
    }
}
