/*
 * Builds EditContactFragmentInjectorFactory objects from an AddUserActivityComponent and hands
 * them out as Object through javax.inject.Provider.
 */
package app.di;

import app.di3.AppComponent;

import javax.inject.Provider;

public class EditContactFragmentInjectorFactoryProvider implements Provider<Object> {
    /**
     * Its appComponent and selfComponent are read at each get, not captured up front.
     */
    public final AppComponent.AddUserActivityComponent provider;

    public EditContactFragmentInjectorFactoryProvider(AppComponent.AddUserActivityComponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // A new edit-contact injector factory per call, taking appComponent and selfComponent.
        return new AppComponent.EditContactFragmentInjectorFactory(this.provider.appComponent, this.provider.selfComponent, null);
    }
}
