/*
 * Adapts a typed BaseActivity provider into a raw Provider. Each get returns whatever activity the
 * wrapped provider supplies at that moment.
 */
package app.battery;

import app.activity.BaseActivity;

import javax.inject.Provider;

public final class ViewProvider implements Provider {
    public final Provider<BaseActivity> viewProvider;

    public ViewProvider(Provider<BaseActivity> provider) {
        this.viewProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        BaseActivity value = this.viewProvider.get();
        return value;
    }
}
