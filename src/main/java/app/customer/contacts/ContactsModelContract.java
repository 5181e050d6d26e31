/*
 * Contract for the contacts screen's model: state flows for invited customers and for contacts
 * grouped in a string-keyed map, a separate filtered flow, a search-query setter and two fetch
 * triggers.
 */
package app.customer.contacts;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import app.customer2.Contact;
import app.customer2.CustomerDevice;

import java.util.List;
import java.util.Map;

import network.ViewState;

public interface ContactsModelContract {
    StateFlow<ViewState<List<CustomerDevice>>> getInvitedCustomers();
    Flow<Map<String, List<Contact>>> getFilteredContacts();
    StateFlow<ViewState<Map<String, List<Contact>>>> getContacts();
    void setSearchQuery(String query);
    void fetchInvitedCustomers();
    void fetchContacts();
}
