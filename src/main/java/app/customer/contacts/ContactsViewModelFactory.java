/*
 * A javax.inject Provider that resolves a ContactsViewModel scoped to the contacts fragment and
 * returns it as a ContactsModelContract. Each get() reads both providers again and asks a
 * ViewModelProvider bound to that fragment. Repeated calls for the same fragment therefore return
 * the instance already held in that fragment's store.
 */
package app.customer.contacts;

import androidx.lifecycle.ViewModelProvider;

import app.di3.ViewModelFactory;

import javax.inject.Provider;

import com.eltara.k.customer.add.users.contacts.ContactsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ContactsViewModelFactory implements Provider<ContactsModelContract> {

    public final Provider<ContactsFragment> fragmentProvider;
    public final Provider<ViewModelFactory<ContactsViewModel>> factoryProvider;

    public ContactsViewModelFactory(Provider<ContactsFragment> fragmentProvider,
                                    Provider<ViewModelFactory<ContactsViewModel>> factoryProvider) {
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public ContactsModelContract get() {
        ContactsFragment fragment = fragmentProvider.get();
        ViewModelFactory<ContactsViewModel> factory = factoryProvider.get();
        // If either provider yields null, the call fails here, before any view model is looked up
        // or created.
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(factory, "factory");
        ViewModelProvider provider = new ViewModelProvider(fragment, new app.di3.SavedStateViewModelFactory<>(factory, fragment, null, 4));
        return provider.get(ContactsViewModel.class);
    }
}
