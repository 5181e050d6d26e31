/*
 * Supplies ContactEditStore through a javax.inject provider. It pulls the edit fragment and a
 * view-model factory from their providers, then asks a ViewModelProvider scoped to that fragment
 * for a ContactEditViewModel. Because the ViewModelProvider is scoped to the fragment, repeated
 * calls to get for the same fragment return the same view model.
 */
package app.contact.edit;

import androidx.lifecycle.ViewModelProvider;

import com.eltara.k.customer.add.users.edit.EditContactFragment;

import app.di3.ViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class ContactEditViewModelFactory implements Provider {

    public final Provider<EditContactFragment> fragmentProvider;

    public final Provider<ViewModelFactory<ContactEditViewModel>> viewModelFactoryProvider;

    public ContactEditViewModelFactory(Provider<EditContactFragment> fragmentProvider, Provider<ViewModelFactory<ContactEditViewModel>> viewModelFactoryProvider) {
        this.fragmentProvider = fragmentProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public ContactEditStore get() {
        EditContactFragment editContactFragment = this.fragmentProvider.get();
        ViewModelFactory<ContactEditViewModel> viewModelFactory = this.viewModelFactoryProvider.get();
        // Fails fast, naming the parameter, if either provider yields null.
        Intrinsics.checkNotNullParameter(editContactFragment, "fragment");
        Intrinsics.checkNotNullParameter(viewModelFactory, "factory");
        // Creation goes through the injected factory, wrapped in a saved-state factory that uses
        // the fragment as its owner; the cast holds because ContactEditViewModel implements
        // ContactEditStore.
        return (ContactEditStore) new ViewModelProvider(editContactFragment, new app.di3.SavedStateViewModelFactory<>(viewModelFactory, editContactFragment, null, 4)).get(ContactEditViewModel.class);
    }

}
