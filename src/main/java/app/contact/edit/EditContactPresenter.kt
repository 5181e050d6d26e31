/*
 * Runs a contact-edit form: it gets its two stores lazily, fills three input rows, and validates
 * every input field against the current contact. On confirm, the field errors go to the edit
 * store. Only when there are none does it send an invite and navigate to the job-site picker, with
 * the action chosen by whether the current destination is the add-users screen. On view creation
 * outside that screen, it loads a pending invite request into the form and validates it at once.
 * Inside it, the form is cleared whenever invite state returns to idle.
 */
package app.contact.edit

import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.BaseActivity
import app.activity.StringProvider
import app.customer.InviteState
import app.customer.InviteStateHolder
import app.customer2.Contact
import app.customer2.ContactNames
import com.eltara.k.common.app.launchAndRepeatOnLifecycle
import com.eltara.k.common.app.setOnClick
import com.eltara.k.common.app.ui.lists.CommonBindingListAdapter
import com.eltara.k.customer.R
import com.eltara.k.customer.add.users.edit.EditContactFragment
import contact.form.ContactInputPolicy
import contact.form.EditContactInputListItem
import contact.form.InputField
import dagger.Lazy

class EditContactPresenter(
    private val lazyModel: Lazy<ContactEditStore>,
    private val lazyMainModel: Lazy<InviteStateHolder>,
    private val view: EditContactView,
    private val fieldResolver: ContactInputPolicy,
    private val strings: StringProvider
) : ContactEditCallbacks {
    /**
     * The edit store is fetched on first read of model, not when the presenter is built.
     */
    private val modelLazy = lazy { lazyModel.get() }
    private val mainModelLazy = lazy { lazyMainModel.get() }

    val model: ContactEditStore
        get() = modelLazy.value

    val mainModel: InviteStateHolder
        get() = mainModelLazy.value

    override fun onConfirm() {
        val contact: Contact? = model.contact.value
        // Maps each field that fails validation to its error and drops fields whose validate
        // result is null, so an empty map means the form is valid; if only PHONE fails, the map
        // has one entry.
        val errors = InputField.values().mapNotNull { f ->
            val t = fieldResolver.getFieldText(f, contact)
            val err = fieldResolver.validate(f, t)
            if (err == null) {
                null
            } else {
                f to err
            }
        }.toMap()

        // Errors reach the store before the check below, so a valid form still hands it an empty
        // map.
        model.setPhoneNumbers(errors)

        if (errors.isEmpty()) {
            mainModel.sendInvite(contact)
            // From addUsersFragment the add-users action is used, otherwise the edit-contact one;
            // both lead to the job-site picker.
            val destId = if (isAddUsersDestination()) {
                R.id.action_addUsersFragment_to_pickUserJobSite
            } else {
                R.id.action_editContactFragment_to_pickUserJobSite
            }
            (view as EditContactFragment).findNavController().navigate(destId, null)
        }
    }

    override fun onViewCreated() {
        if (isAddUsersDestination().not()) {
            // Nothing here runs unless a pending invite request exists.
            mainModel.inviteRequests().value?.let { replacement ->
                strings.getString(R.string.kMCapp_userInformation_appBar_title).let {
                    ((view as EditContactFragment).activity as? BaseActivity)?.showInfo(
                        it
                    )
                }

                // The contact is stored first, so the errors set below match the contact the form
                // shows.
                model.setContact(replacement)
                val errors = InputField.values().mapNotNull { f ->
                    val t = fieldResolver.getFieldText(f, replacement)
                    val err = fieldResolver.validate(f, t)
                    if (err == null) {
                        null
                    } else {
                        f to err
                    }
                }.toMap()

                model.setPhoneNumbers(errors)
            }
        } else {
            (view as EditContactFragment).viewLifecycleOwner.launchAndRepeatOnLifecycle(Lifecycle.State.STARTED) {
                mainModel.observeInviteStates().collect { state ->
                    if (state == InviteState.Idle.INSTANCE) {
                        model.setContact(ContactNames.EMPTY_CONTACT)
                    }
                }
            }
        }

        (view as EditContactFragment).let { v ->
            v.binding.continueButton.setOnClick { ContactEditTask(v).invoke() }
            // Rows appear in this fixed order and share one store and policy.
            buildList {
                add(EditContactInputListItem(InputField.GIVEN_NAME, model, fieldResolver))
                add(EditContactInputListItem(InputField.LAST_NAME, model, fieldResolver))
                add(EditContactInputListItem(InputField.PHONE, model, fieldResolver))
            }.also { list ->
                v.binding.list.apply {
                    val currentAdapter = adapter
                    val submitted = (currentAdapter as? CommonBindingListAdapter<*>)?.submitItems(list)
                    // No list adapter yet: create one for the input items
                    if (submitted == null) {
                        this.adapter = CommonBindingListAdapter(
                            list,
                            v.presenter,
                            v.viewLifecycleOwner,
                            EditContactInputListItem.Companion
                        )
                        // The layout manager is set only with a new adapter, so a reused list
                        // keeps its current one.
                        layoutManager = LinearLayoutManager(context)
                    }
                }
            }
        }
    }

    /**
     * A null current destination yields false.
     */
    fun isAddUsersDestination(): Boolean {
        return ((view as EditContactFragment).findNavController()
            .currentDestination?.id == R.id.addUsersFragment)
    }
}
