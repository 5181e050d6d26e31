/*
 * Keeps contacts and invited customers as state flows and derives a search-filtered contact map
 * from them. Contacts are loaded once from the helper, and invited customers stream in from the
 * use case. The query set by the presenter is combined with the contacts, so a change to either
 * filters again.
 */
package app.customer.contacts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.customer.ContactsHelper
import app.customer.GetInvitedCustomersUseCase
import app.customer2.Contact
import app.customer2.CustomerDevice
import app.customer2.ContactNames
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import network.LoadingState
import network.SuccessResult
import network.ViewState

class ContactsViewModel(
    private val contactsHelper: ContactsHelper,
    private val fetchAndObserveInvitedCustomersUseCase: GetInvitedCustomersUseCase
) : ViewModel(), ContactsModelContract {

    /**
     * Maps section headers to their contacts and starts in a loading state.
     */
    private val _contacts =
        MutableStateFlow<ViewState<Map<String, List<Contact>>>>(LoadingState())
    private val _invitedCustomers = MutableStateFlow<ViewState<List<CustomerDevice>>>(LoadingState())
    private val _searchQuery = MutableStateFlow("")

    override fun getInvitedCustomers(): StateFlow<ViewState<List<CustomerDevice>>> =
        _invitedCustomers

    override fun fetchInvitedCustomers() {
        viewModelScope.launch {
            // Each call starts another collector writing into the same flow.
            fetchAndObserveInvitedCustomersUseCase().collect { _invitedCustomers.value = it }
        }
    }

    /**
     * Matching is case-insensitive on the full name, and the lowercased query is also checked
     * against the raw phoneNumber. For example, "ann" matches "Joanna Smith", and "555" matches
     * any number containing 555. Sections with no matches stay in the map as empty lists.
     */
    private val searchedContacts = combine(_contacts, _searchQuery) { contacts, searchQuery ->
        val normalizedSearchQuery = searchQuery.lowercase()

        buildMap<String, List<Contact>> {
            if (searchQuery.isEmpty()) {
                // An empty query passes every section, and a contacts state with no value yields
                // an empty map.
                putAll(contacts.value.orEmpty())
            } else {
                contacts.value?.forEach { (section, sectionContacts) ->
                    put(section, sectionContacts.filter { contact ->
                        val fullName = ContactNames.fullName(contact).lowercase()
                        fullName.contains(normalizedSearchQuery)
                                || contact.phoneNumber.contains(normalizedSearchQuery)
                    })
                }
            }
        }
    }

    override fun getFilteredContacts(): Flow<Map<String, List<Contact>>> = searchedContacts

    override fun fetchContacts() {
        // The check happens before the launch, so two calls made before the first load finishes
        // both pass it and both load.
        if (_contacts.value !is SuccessResult) {
            viewModelScope.launch {
                _contacts.value = SuccessResult(contactsHelper.getContacts())
            }
        }
    }

    override fun setSearchQuery(query: String) {
        _searchQuery.value = query
    }

    override fun getContacts(): StateFlow<ViewState<Map<String, List<Contact>>>> = _contacts
}
