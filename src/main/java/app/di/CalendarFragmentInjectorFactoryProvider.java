/*
 * Each get() call builds a new AppComponent.CalendarFragmentInjectorFactory from the fragment
 * parent component's self and parentComponent fields, in that order, with null last.
 */
package app.di;

import app.di3.AppComponent;

import javax.inject.Provider;

public class CalendarFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent.FragmentParentComponent provider;

    public CalendarFragmentInjectorFactoryProvider(AppComponent.FragmentParentComponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new AppComponent.CalendarFragmentInjectorFactory(this.provider.self, this.provider.parentComponent, null);
    }
}
