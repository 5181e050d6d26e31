/*
 * Runs the contacts tab of the add-users screen by casting its view to ContactsFragment and
 * writing straight into its binding and adapter. hideLoading does the setup: it attaches the
 * search watcher and the settings button, then starts permission handling. While the view is
 * resumed and READ_CONTACTS is granted, it has the model fetch contacts and invited customers, and
 * it redraws the adapter whenever either flow emits. Search text goes through showMessage into the
 * model's query. Picking a contact sends an invite and navigates onward.
 */
package app.customer.contacts

import android.Manifest.permission.READ_CONTACTS
import android.content.Intent
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.text.InputFilter
import android.util.Patterns
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import app.addusers.AddUsersHostHolder
import app.contacts.ContactListDependencies
import app.addusers.AddUsersPresenter
import app.customer.InviteStateHolder
import app.customer.config.UserConfigViewModel
import app.customer2.Contact
import app.review2.ValidationUtils.setTextIfChanged
import app.customer.util.toFullNumber
import app.view.MultiTypeHolder
import com.eltara.k.common.app.launchAndRepeatOnLifecycle
import com.eltara.k.common.app.setOnClick
import com.eltara.k.customer.R
import com.eltara.k.customer.add.users.AddUsersFragment
import com.eltara.k.customer.add.users.contacts.ContactsFragment
import dagger.Lazy
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import network.getStateValue
import ui.feedback.PhoneNumberFormatter

internal class ContactsPresenter(
    lazyModel: Lazy<ContactsModelContract>,
    lazyMainModel: Lazy<InviteStateHolder>,
    lazyConfigModel: Lazy<UserConfigViewModel>,
    private val view: ContactsScreen,
    private val router: ContactListDependencies,
    private val permissionChecker: MultiTypeHolder,
    private val phoneFormatter: PhoneNumberFormatter,
    private val host: AddUsersHostHolder
) : ContactsView {

    /**
     * Set only in checkPermissions, so it is uninitialised until hideLoading has run.
     */
    private lateinit var contactsJob: Job
    /**
     * Each model is resolved from its Lazy on first use, not when the presenter is built.
     */
    private val model by lazy { lazyModel.get() }
    private val mainModel by lazy { lazyMainModel.get() }
    private val configModel by lazy { lazyConfigModel.get() }

    /**
     * Text that looks like a phone number has its spaces stripped and is shown formatted. Input is
     * then capped at the formatter's length, or 15 when that is null. Any other text is capped at
     * 100 characters.
     */
    override fun showMessage(query: String?) {
        var s = query.orEmpty()


        if (Patterns.PHONE.matcher(s).matches()) {
            s = s.replace(" ", "")
            val formatted = phoneFormatter.formatAsYouType(s)
            (view as ContactsFragment).binding.searchInput.setTextIfChanged(formatted)
            val digits = phoneFormatter.getFormattedLength(s)
            (view as ContactsFragment).binding.searchInput.filters =
                arrayOf(InputFilter.LengthFilter(digits ?: 15))
        } else {
            (view as ContactsFragment).binding.searchInput.filters = arrayOf(InputFilter.LengthFilter(100))


        }

        // The model gets the space-stripped text, not the formatted display text. For example,
        // "555 123 4567" is searched as "5551234567".
        model.setSearchQuery(s)
    }


    override fun showLoading() {
        // opens this app's details page in the system settings
        (view as ContactsFragment).apply {
            // If the fragment has no context, nothing is started.
            context?.let { context ->
                val intent = Intent().apply {
                    this.action = ACTION_APPLICATION_DETAILS_SETTINGS
                    this.data = Uri.fromParts("package", context.packageName, null)
                }
                startActivity(intent)
            }
        }
    }

    /**
     * Reloads the config and sends the invite before choosing a destination.
     */
    override fun showContact(contact: Contact) {
        configModel.reloadData()
        mainModel.sendInvite(contact)
        // A contact whose phoneNumber equals an invited customer's toFullNumber() goes to the
        // job-site picker, and any other goes to the edit-contact screen. A null state value
        // counts as not invited.
        val userContact = model.invitedCustomers.getStateValue()?.find { contact.phoneNumber == it.toFullNumber() }
        val action =
            if (userContact != null) R.id.action_addUsersFragment_to_pickUserJobSite
            else R.id.action_addUsersFragment_to_editContactFragment
        NavHostFragment.findNavController(view as ContactsFragment).navigate(action)
    }

    /**
     * Each call adds another text watcher and runs checkPermissions again.
     */
    override fun hideLoading() {
        with(view as ContactsFragment) {
            binding.searchInput.addTextChangedListener(SearchTextWatcher(this))
            binding.openPhoneSettings.setOnClick { RefreshContactsAction(this).invoke() }
        }
        checkPermissions()
    }

    override fun showEmptyState() {
        // Switches the host's tabs to index 1; if no such tab exists, nothing happens.
        val tab = (((host as AddUsersPresenter).holder as AddUsersFragment).binding.tabs.getTabAt(1))
        tab?.select()
    }

    private fun checkPermissions() {
        (view as ContactsFragment).viewLifecycleOwner.launchAndRepeatOnLifecycle(Lifecycle.State.CREATED) {
            // Each time the view lifecycle reaches CREATED without the permission, the system
            // request is launched again.
            if (!permissionChecker.matchesValue(READ_CONTACTS)) {
                    (view as ContactsFragment).permissionLauncher.launch(READ_CONTACTS)
                }
        }
        // The check is repeated on every resume, so a permission granted in system settings takes
        // effect on return.
        contactsJob = (view as ContactsFragment).viewLifecycleOwner.launchAndRepeatOnLifecycle(Lifecycle.State.RESUMED) {
            if (permissionChecker.matchesValue(READ_CONTACTS)) {
                (view as ContactsFragment).binding.noPermissionViews.visibility = View.GONE
                (view as ContactsFragment).binding.havePermissionViews.visibility = View.VISIBLE

                // In ContactsViewModel, fetchContacts does nothing once contacts are already a
                // success.
                model.fetchContacts()
                model.fetchInvitedCustomers()
                // Combine emits only after both flows have a value, then again on every change to
                // either. collectLatest cancels a redraw still in progress when a newer pair
                // arrives.
                model.invitedCustomers
                    .combine(model.filteredContacts) { invitedCustomers, contactsState ->
                        Pair(invitedCustomers, contactsState)
                    }
                    .collectLatest { (invitedCustomers, contactsState) ->
                        val contactsList = contactsState
                        (view as ContactsFragment).adapter.clearData()
                        // While the invited list has no value, every non-empty section is shown
                        // unfiltered.
                        if (invitedCustomers.value == null) {
                            contactsList.forEach { (header, contacts) ->
                                if (contacts.isNotEmpty()) {
                                    (view as ContactsFragment).adapter.setHeaderAndContact(
                                        header,
                                        contacts
                                    )
                                }
                            }
                        } else {
                            // Contacts matching an invited customer's full number are removed.
                            // Emptiness is checked before filtering, so a section whose contacts
                            // were all invited is still passed with an empty list.
                            invitedCustomers.value?.let {
                                contactsList.forEach { (header, contacts) ->
                                    if (contacts.isNotEmpty()) {
                                        (view as ContactsFragment).adapter.setHeaderAndContact(
                                            header,
                                            contacts.filter { contact ->
                                                !it.any { invited ->
                                                    invited.toFullNumber() == contact.phoneNumber
                                                }
                                            }
                                        )
                                    }
                                }
                            }
                        }

                    }
            } else {
                (view as ContactsFragment).binding.havePermissionViews.visibility = View.GONE
                (view as ContactsFragment).binding.noPermissionViews.visibility = View.VISIBLE
            }

        }
    }
}
