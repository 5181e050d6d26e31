package com.eltara.k.customer.add.users.contacts;

import android.content.Context;
import android.provider.ContactsContract;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.Diffable;
import app.contacts.ContactListItem;
import app.contacts.NoMatchedContactListItem;
import app.customer.contacts.ContactsView;
import app.customer2.Contact;
import app.customer2.ContactNames;

import com.eltara.k.common.app.ui.lists.CommonBindingListAdapter;
import com.eltara.k.customer.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The phone-contact rows of the contacts tab. The presenter clears it and then hands over the
 * numbers of one contact at a time; each change is shown at once. With no row at all the list
 * shows the "no matching contact" row, whose tap leads to the enter-contact tab.
 */
public final class ContactsAdapter {
    public final ContactsFragment fragment;
    public final List<Diffable> items = new ArrayList<>();
    public CommonBindingListAdapter<ContactsView> listAdapter;

    public ContactsAdapter(ContactsFragment fragment) {
        this.fragment = fragment;
    }

    public void clearData() {
        items.clear();
        submit();
    }

    /**
     * Adds one row per number of the contact whose id is header. When a contact has several
     * numbers, each is followed by its type label, e.g. "+15550101 (Mobile)".
     */
    public void setHeaderAndContact(String header, List<Contact> contacts) {
        Context context = fragment.requireContext();
        String actionText = context.getString(R.string.kMCapp_addUsers_listEntry_addContact);
        for (int index = 0; index < contacts.size(); index++) {
            Contact contact = contacts.get(index);
            String number = contact.phoneNumber;
            if (contacts.size() > 1) {
                CharSequence typeLabel = ContactsContract.CommonDataKinds.Phone.getTypeLabel(context.getResources(), contact.phoneNumberType, "");
                number = number + " (" + typeLabel + ")";
            }
            items.add(new ContactListItem(header + ":" + contact.phoneNumber, contact, ContactNames.fullName(contact), number,
                    R.color.fontSecondaryDark, R.font.muli_semibold, actionText, index == contacts.size() - 1));
        }
        submit();
    }

    private void submit() {
        List<Diffable> shown = items.isEmpty()
                ? Collections.singletonList(new NoMatchedContactListItem("NO_MATCHED_CONTACT_ID"))
                : new ArrayList<>(items);
        if (listAdapter != null) {
            listAdapter.submitItems(shown, false);
            return;
        }
        RecyclerView recyclerView = fragment.getBinding().contacts;
        listAdapter = new CommonBindingListAdapter<>(shown, fragment.getPresenter(), fragment.getViewLifecycleOwner(),
                ContactListItem.Companion, NoMatchedContactListItem.Companion);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(listAdapter);
    }
}
