package app.customer.contacts;

import android.text.Editable;
import android.text.TextWatcher;

import com.eltara.k.customer.add.users.contacts.ContactsFragment;

/**
 * Hands each edit of the contacts search field to the presenter, which formats phone-like input
 * and filters the list.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final ContactsFragment fragment;

    public SearchTextWatcher(ContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        fragment.getPresenter().showMessage(editable == null ? null : editable.toString());
    }
}
