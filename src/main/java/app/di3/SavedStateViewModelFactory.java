/*
 * Adapts a ViewModelFactory to the AndroidX saved-state factory, so each view model it builds
 * receives a SavedStateHandle tied to the given registry owner.
 */
package app.di3;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

public final class SavedStateViewModelFactory<VM extends ViewModel> extends AbstractSavedStateViewModelFactory {
    public final ViewModelFactory<VM> viewModelFactory;

    /** The bundle is not forwarded; the factory always starts without default arguments. */
    @SuppressWarnings("unchecked")
    public SavedStateViewModelFactory(ViewModelFactory viewModelFactory, SavedStateRegistryOwner owner, Bundle bundle,
            int defaultsMask) {
        super(owner, null);
        this.viewModelFactory = viewModelFactory;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
        // The key and requested class are not consulted; the wrapped factory alone decides what is
        // built, and the result is cast to T.
        return (T) viewModelFactory.create(handle);
    }
}
