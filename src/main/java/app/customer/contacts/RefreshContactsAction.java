/*
 * Zero-argument Kotlin function object bound to one contacts fragment. Invoking it asks that
 * fragment's presenter to show loading and returns Unit, so it fits wherever a () -> Unit callback
 * is expected.
 */
package app.customer.contacts;

import com.eltara.k.customer.add.users.contacts.ContactsFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RefreshContactsAction extends Lambda<Unit> implements Function0<Unit> {
    public final ContactsFragment contactsFragment;

    public RefreshContactsAction(ContactsFragment contactsFragment) {
        super(0);
        this.contactsFragment = contactsFragment;
    }

    @Override
    public Unit invoke() {
        contactsFragment.getPresenter().showLoading();
        return Unit.INSTANCE;
    }
}
