/*
 * A zero-argument Kotlin function that builds a new SavedStateViewModelFactory on every call. That
 * factory wraps the stored ViewModelFactory and uses the back-stack entry as its owner.
 */
package app.order3;

import app.di3.SavedStateViewModelFactory;
import app.di3.ViewModelFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelLazyFactory extends Lambda implements Function0 {
    public final ViewModelFactory provider;
    public final androidx.navigation.NavBackStackEntry owner;

    public ViewModelLazyFactory(ViewModelFactory viewModelFactory, androidx.navigation.NavBackStackEntry owner) {
        super(0);
        this.provider = viewModelFactory;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // A new factory is returned on each invoke, so callers that need one instance must cache
        // it.
        SavedStateViewModelFactory factory = new SavedStateViewModelFactory<>(this.provider, this.owner, null, 4);
        return factory;
    }
}
