/*
 * Reacts to a permission-granted ViewState on the presenter's ContactsFragment. Loading shows the
 * state view's spinner, an error sets retry to a new permission check and cancels the contacts
 * job, and success shows content and starts collecting the model's contacts flow. On success, the
 * first element of the Pair is the list of already invited devices. Each flow emission rebuilds
 * the whole contact list, marks contacts whose number matches an invited device, and pushes the
 * list into the fragment's RecyclerView. Because collect suspends, invoke stays suspended for as
 * long as the flow keeps emitting.
 */
package app.customer.contacts

import android.provider.ContactsContract.CommonDataKinds.Phone
import androidx.recyclerview.widget.LinearLayoutManager
import com.eltara.k.common.app.ui.lists.CommonBindingListAdapter
import com.eltara.k.customer.R
import com.eltara.k.customer.add.users.contacts.ContactsFragment
import app.customer2.CustomerDevice
import app.customer2.fullName
import app.contacts.ContactListItem
import app.contacts.ContactListDependencies
import app.contacts.ContactNameMapper
import app.contacts.ContactPhoneMapper
import app.contacts.NoMatchedContactListItem
import network.ViewState

class HandlePermissionGrantedLambda(private val presenter: ContactsPresenter) {

    suspend fun invoke(result: ViewState<*>) {
        if (result is ViewState.LoadingState<*>) {
            // ignored
            result.value
            result.error

            (presenter.view as ContactsFragment).binding.stateView.showLoading()
        }

        if (result is ViewState.ErrorState<*>) {
            result.error

            (presenter.view as ContactsFragment).binding.stateView.setOnRetry { presenter.checkPermissions() }
            // The safe call skips the cancel when no contacts job has been assigned.
            presenter.contactsJob?.cancel()
        }

        if (result is ViewState.SuccessResult<*>) {
            ((result.result as Pair<*, *>).first as List<CustomerDevice>).also { invitedUsers ->
                (presenter.view as ContactsFragment).binding.stateView.showContent()

                presenter
                    .model()
                    .contactsFlow()
                    .collect { phoneIdsAndContacts ->
                        val router: ContactListDependencies = presenter.router
                        val view = presenter.view as ContactsFragment

                        // Invited numbers are built as "+", country code and number with no
                        // separators, so country code 49 and number 1701234 give +491701234. A
                        // contact counts as added only if its phoneNumber equals one of these
                        // strings exactly.
                        val filteredInvitedUsers = invitedUsers.map { "+" + it.countryCode + it.number }

                        // The map's lists are merged and turned into a set, so equal contacts
                        // listed under several keys appear once. They are then sorted by name and,
                        // for equal names, by phone.
                        val contacts = phoneIdsAndContacts.values
                            .flatten()
                            .toSet()
                            .sortedWith(compareBy(ContactNameMapper, ContactPhoneMapper))

                        val listItems = ArrayList<ContactListItem>(contacts.size)
                        // contactsItem refers to the same listItems instance that the loop below
                        // fills, so the adapter receives the populated list. Only an empty contact
                        // set swaps in the single no-match placeholder.
                        val contactsItem = if (contacts.isEmpty()) {
                            listOf(NoMatchedContactListItem("NO_MATCHED_CONTACT_ID"))
                        } else {
                            listItems
                        }
                        contacts.forEachIndexed { index, contact ->
                            var (actionText, actionColorResId, actionFontResId) = if (filteredInvitedUsers.contains(contact.phoneNumber)) {
                                Triple(
                                    router.strings.getString(R.string.kMCapp_addUsers_listEntry_userAdded),
                                    R.color.fontDisabled,
                                    R.font.muli_extrabold
                                )
                            } else {
                                Triple(
                                    router.strings.getString(R.string.kMCapp_addUsers_listEntry_addContact),
                                    R.color.fontSecondaryDark,
                                    R.font.muli_semibold
                                )
                            }

                            val id = contact.id
                            val displayName = contact.fullName
                            // getOrNull yields null before the first index and after the last one,
                            // and the id comparison below treats that as no match.
                            val previousContact = contacts.getOrNull(index - 1)
                            val currentContact = contacts.getOrNull(index)
                            val nextContact = contacts.getOrNull(index + 1)

                            // the phone type label is only shown when a neighbouring entry has the same id
                            val phoneTypeString = buildString {
                                // With sorted ids 5, 5, 7, both entries with id 5 get a type label
                                // and the entry with id 7 gets none. An empty builder ends as "",
                                // and a filled one gets a leading space, as in " (Mobile)".
                                if (
                                    currentContact == null ||
                                    currentContact.id != previousContact?.id &&
                                    currentContact.id != nextContact?.id
                                ) {
                                } else {
                                    append("(")
                                    append(
                                        Phone.getTypeLabel(
                                            router.context.resources,
                                            currentContact.phoneNumberType,
                                            ""
                                        ) ?: ""
                                    )
                                    append(")")
                                }
                            }.takeIf { it.isNotEmpty() }?.let { " $it" } ?: ""

                            // The label follows the repository's formatted number directly,
                            // because the label already carries its own leading space.
                            val formattedNumber = "${router.repository.formatNumber(contact.phoneNumber)}$phoneTypeString"

                            // Only the last item in the sorted list has needsSpace set.
                            val needsSpace = index == contacts.size - 1

                            listItems
                                .add(
                                    ContactListItem(
                                        id,
                                        contact,
                                        displayName,
                                        formattedNumber,
                                        actionColorResId,
                                        actionFontResId,
                                        actionText,
                                        needsSpace
                                    )
                                )
                        }

                        // The first emission finds no CommonBindingListAdapter, so it creates one
                        // along with a LinearLayoutManager. Later emissions pass the new items to
                        // the existing adapter through submitItems. After every rebuild the list
                        // scrolls back to the top.
                        view.binding.recyclerView
                            .also {
                                val adapter = it.adapter as? CommonBindingListAdapter<*>
                                adapter?.submitItems(contactsItem)
                                    ?: run {
                                        it.adapter = CommonBindingListAdapter(
                                            contactsItem,
                                            view.presenter,
                                            view.viewLifecycleOwner,
                                            ContactListItem,
                                            NoMatchedContactListItem
                                        )
                                        it.layoutManager = LinearLayoutManager(it.context)
                                    }
                            }
                            .scrollToPosition(0)

                    }
            }
        }
    }
}
