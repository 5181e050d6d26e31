/*
 * Drives a screen where a contact's access option and set of job sites are chosen and then saved.
 * State lives in the view model's flows: the orders flow holds the loadable list of sites, the
 * items flow maps site ids to selected chips, and the config flow holds the chosen
 * UserConfigOption. Selection methods only write to those flows, and showLoading combines them and
 * rebuilds the list on every change, so the UI follows by collection. The continue button leads to
 * hideLoading, which validates the selection and collects the save flow until it navigates back.
 */
package app.customer.config

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import api.dto.CustomerAccessLevel
import app.activity.BaseActivity
import app.activity.StringProvider
import app.customer.InviteState
import app.customer.InviteStateHolder
import app.customer2.Contact
import app.jobsite.view.ChipItem
import app.jobsite.view.JobsiteItemDelegate
import app.jobsite.view.SelectableItemsHeaderDelegate
import app.jobsite.view.SelectedItemsBinder
import app.utils.ChipPresentation
import adapters.StickyHeaderDecoration
import adapters.Diffable
import com.eltara.k.common.app.collectWhenStarted
import com.eltara.k.common.app.setOnClick
import com.eltara.k.common.app.ui.BaseFragment
import com.eltara.k.common.app.ui.lists.CommonBindingListAdapter
import com.eltara.k.customer.R
import com.eltara.k.customer.add.config.UserConfigFragment
import com.eltara.k.customer.add.config.UserConfigOption
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import network.NetworkStateMonitor
import network.getStateValue
import ui.userconfig.UserConfigDisclaimerItem
import ui.userconfig.UserConfigPermissionHeaderItem
import ui.userconfig.UserConfigPermissionTypeItem
import ui.userconfig.UserConfigStrings
import userconfig.UserConfigView

/**
 * Every method that touches the view casts it to UserConfigFragment or BaseFragment, so any other
 * UserConfigView implementation makes those casts throw.
 */
class UserConfigPresenter @Inject constructor(
    private val lazyModel: Lazy<UserConfigViewModel>,
    private val lazyMainModel: Lazy<InviteStateHolder>,
    private val view: UserConfigView,
    private val resources: UserConfigStrings,
    private val strings: StringProvider,
    private val networkStateHelper: NetworkStateMonitor,
) :
    UserConfigPresenterContract {

    /**
     * Each model is fetched from its dagger Lazy on first access of the property, and Kotlin's
     * lazy then returns that same instance for the presenter's lifetime.
     */
    val model: UserConfigViewModel by lazy { lazyModel.get() }
    val mainModel: InviteStateHolder by lazy { lazyMainModel.get() }

    override fun selectJobSite(id: String) {
        // An already selected job site is deselected, otherwise it gets selected
        model.observeItems().value[id]?.let { model.removeItem(id) }
            ?: model.observeOrders().value?.value?.firstOrNull { it.siteId == id }
                ?.let { site -> model.applyUpdate(ChipPresentation.toPresentation(site)) }
    }

    /**
     * The chip with id ALL_JOB_SITES_SELECTED_ID clears the whole selection map; any other chip
     * removes only its own site. The combined collector in showLoading then redraws the list.
     */
    override fun showChip(chipItem: ChipItem) {
        if (chipItem.id == "ALL_JOB_SITES_SELECTED_ID")
            model.setItems(mapOf())
        else
            model.removeItem(chipItem.id)
    }

    /**
     * Sets the title and button, then starts collecting on the fragment's view lifecycle owner;
     * each call starts another collector.
     */
    override fun showLoading() {
        val resourceId =
            if (isUpdate()) R.string.kMCapp_userConfig_appBar_update else R.string.kMCapp_userConfig_appBar_title
        val user = mainModel.inviteRequests().value

        // A null or blank given name falls back to the last name, and no contact at all gives an
        // empty string. For example, a given name of spaces yields the last name in the title.
        val name = if (user == null) "" else user.givenName.takeUnless { it.isNullOrBlank() } ?: user.lastName

        val activityTitle =
            strings.formatString(
                resourceId,
                name
            )
        ((view as UserConfigFragment).activity as? BaseActivity)?.showInfo(activityTitle, null)

        val buttonText =
            strings.getString(
                if (isUpdate()) R.string.kMCapp_floatingButton_update
                else R.string.kMCapp_floatingButton_addAndInvite
            )
        (view as UserConfigFragment).binding.continueButton.text = buttonText
        (view as UserConfigFragment).binding.continueButton.setOnClick {
            (view as UserConfigFragment).presenter.hideLoading()
        }

        // An emission from any of the three flows re-emits the latest triple, so a single
        // selection change rebuilds the whole list from the current orders.
        combine(
            model.observeOrders(),
            model.observeItems(),
            model.observeUserConfig()
        ) { job, selectedItems, type ->
            Triple(job, selectedItems, type)
        }
            .collectWhenStarted((view as UserConfigFragment).viewLifecycleOwner) { (job, selectedItems, type) ->


                job?.also { sourceState ->
                    if (sourceState.isLoading) {
                        (view as UserConfigFragment).binding.loadingIndicator.showRetryOption()
                    }

                    // Only a successful state builds items. The loading branch above shows the
                    // retry option, and a null orders value leaves the screen as it is.
                    if (sourceState.isSuccess) {
                        (view as UserConfigFragment).binding.loadingIndicator.hideProgressBar()
                        val sourceData = sourceState.requireValue
                        val user = mainModel.inviteRequests().value
                        val givenName = user?.givenName ?: ""
                        // New contacts get the permission header and option rows; when isUpdate is
                        // true those rows are left out and only the disclaimer and the job site
                        // items remain.
                        val isUpdate = isUpdate()
                        val jobChips = selectedItems.values.toList()
                        val items = buildList<Diffable> {
                            add(UserConfigDisclaimerItem("USER_DISCLAIMER_ID"))
                            if (!isUpdate) {
                                addAll(buildList<Diffable> {
                                    add(
                                        UserConfigPermissionHeaderItem(
                                            resources.strings.formatString(
                                                R.string.kMCapp_userConfig_header_contactPermission,
                                                givenName
                                            )
                                        )
                                    )
                                    // One row per option in declaration order. The row equal to
                                    // the current type is marked selected, and only the row at
                                    // index size - 1 is flagged as last.
                                    UserConfigOption.values().forEachIndexed { index, option ->
                                        add(
                                            UserConfigPermissionTypeItem(
                                                option,
                                                resources.strings.getString(option.labelResId),
                                                option == type,
                                                index == UserConfigOption.values().size - 1
                                            )
                                        )
                                    }
                                })
                            }

                            // The header counts the selected chips; for example, three selected
                            // sites pass 3 as jobChips.size.
                            val title = resources.strings.formatString(
                                R.string.kMCapp_userConfig_header_contactJalbevel,
                                givenName, jobChips.size
                            )
                            // Pairs each company id with its filter item. Sites without a company
                            // id, or without a matching filter item, are skipped, and for a
                            // repeated company id toMap keeps the last pair.
                            val itemMap = sourceData.mapNotNull { site ->
                                val companyId = site.companyId
                                if (companyId != null)
                                    model.findFilterItem(companyId)?.let { companyId to it }
                                else null
                            }
                                .toMap()
                            addAll(
                                resources.provider.buildFilterItems(
                                    title,
                                    R.drawable.ic_checkmark_line,
                                    jobChips,
                                    sourceData,
                                    itemMap,
                                    mapOf(),
                                    mapOf()
                                )
                            )
                        }
                        val recyclerView = (view as UserConfigFragment).binding.configs
                        val adapter = recyclerView.adapter as? CommonBindingListAdapter<Any>
                        // A null result, which includes the case where no adapter is attached yet,
                        // creates and attaches a new adapter with all delegates. Otherwise the
                        // existing adapter just receives the new list.
                        val invalidUpdate = adapter?.submitItems(items)
                        if (invalidUpdate == null) {
                            val newAdapter = CommonBindingListAdapter(
                                items,
                                (view as UserConfigFragment).presenter,
                                (view as UserConfigFragment).viewLifecycleOwner,
                                UserConfigDisclaimerItem.DELEGATE,
                                UserConfigPermissionTypeItem.DELEGATE,
                                UserConfigPermissionHeaderItem.DELEGATE,
                                SelectableItemsHeaderDelegate<UserConfigPresenter>(),
                                JobsiteItemDelegate<UserConfigPresenter>(),
                                SelectedItemsBinder<UserConfigPresenter>()
                            )
                            // The decoration and the layout manager are set only when a new
                            // adapter is created, not on every emission.
                            recyclerView.addItemDecoration(StickyHeaderDecoration<Nothing, androidx.recyclerview.widget.RecyclerView.ViewHolder>(newAdapter, null, 2))
                            recyclerView.adapter = newAdapter
                            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                        }
                    }
                    // Both error branches use model.resetState() as the retry action. The boolean
                    // passed to showErrorState is true when online and false when offline.
                    if (sourceState.isError) {
                        if (networkStateHelper.isOnline()) {
                            (view as UserConfigFragment).binding.loadingIndicator.showErrorState({
                                model.resetState()
                            }, true)
                        } else {
                            (view as UserConfigFragment).binding.loadingIndicator.showErrorState({
                                model.resetState()
                            }, false)

                        }

                    }
                }

            }
    }


    /**
     * Returns whatever model.isNameValid reports for the contact's phone number, or for an empty
     * string when there is no contact. The result picks the titles, the button text, whether the
     * permission rows show, and the success message.
     */
    fun isUpdate(): Boolean {
        return model.isNameValid(mainModel.inviteRequests().value?.phoneNumber ?: "")
    }

    /**
     * RecyclerView.scrollBy takes pixels, so this moves the list vertically by i pixels.
     */
    override fun scrollBy(i: Int) {
        (view as UserConfigFragment).binding.configs.scrollBy(0, i)
    }

    /**
     * Toggles the selection. When model.hasChanges() is true the selection is cleared; otherwise
     * every loaded site becomes selected, keyed by siteId. If the orders are not loaded, the map
     * is empty.
     */
    override fun showFilterList() {
        if (model.hasChanges()) {
            model.setItems(mapOf())
        } else {
            // associate keeps the last site for a repeated siteId.
            model.setItems(model.observeOrders().value?.value?.associate {
                it.siteId to ChipPresentation.toPresentation(
                    it
                )
            } ?: mapOf())
        }
    }

    /**
     * Validates the selection and saves it. It returns early when there is no contact, or after
     * showing a message when validation fails.
     */
    override fun hideLoading() {

        // The first option grants read/write access, the second read-only access
        val selectedPermission = when (model.observeUserConfig().value?.ordinal) {
            // A null ordinal means no option was chosen yet; any ordinal above 1 throws.
            null -> null
            0 -> CustomerAccessLevel.CUST_READ_WRITE
            1 -> CustomerAccessLevel.CUST_READ
            else -> throw NoWhenBranchMatchedException()
        }

        // Selected ids with no matching site in the currently loaded orders are dropped, so
        // siteIds can be empty even when the selection map is not.
        val selectedJobsiteIds = model.observeItems().value.keys
        val siteIds = selectedJobsiteIds.mapNotNull { id ->
            model.observeOrders().getStateValue()?.firstOrNull { site -> site.siteId == id }
        }


        val user: Contact = mainModel.inviteRequests().value ?: return
        // Only the first failing check's message is shown. The permission check applies only to
        // new contacts; after it, at least one resolved site is required.
        val validationMessage = when {
            selectedPermission == null && !isUpdate() ->
                strings.formatString(
                    R.string.kMCapp_snackbar_error_permission,
                    user.givenName
                )

            siteIds.isEmpty() ->
                strings.formatString(
                    R.string.kMCapp_snackbar_jobsiteRequired,
                    user.givenName
                )

            else -> null
        }


        validationMessage?.apply {
            (view as UserConfigFragment).showMessage(this)
            return
        }
        // Builds the filter items for the chosen sites, skipping sites without a company id and
        // ids without a filter item. Unlike the map built for the list, duplicates stay in this
        // list.
        val companyIds =
            siteIds.mapNotNull { it.companyId }.mapNotNull { model.findFilterItem(it) }.toList()

        // Read before saving, so the success message uses the mode from submit time rather than
        // the mode after reloadData.
        val isUpdate = isUpdate()

        // Validation lets a null permission through only for updates, and that case falls back to
        // defaultAccess.
        val source = model.saveUserConfigChanges(
            user, siteIds, companyIds,
            selectedPermission ?: defaultAccess
        )

        // Each submit collects a new save flow, bound to the view lifecycle.
        source.collectWhenStarted((view as UserConfigFragment).viewLifecycleOwner) { state ->
            if (state.isLoading) {
                (view as BaseFragment).showLoading()
            }
            if (state.isError) {
                val exception = state.errorOrNull
                (view as BaseFragment).hideLoading()
                if (networkStateHelper.isOnline()) {
                    (view as BaseFragment).showNetworkIssue()
                } else {
                    (view as BaseFragment).showError(exception)
                }

            }

            if (state.isSuccess) {
                state.requireValue
                model.reloadData()

                val message = if (isUpdate) R.string.kMCapp_snackbar_userUpdated
                else R.string.kMCapp_snackbar_userAddedAndInvited

                (view as UserConfigFragment).showMessage(strings.getString(message))

                (view as BaseFragment).hideLoading()
                // Resets the shared invite state to Idle, then pops back to addUsersFragment.
                // Because inclusive is false, that destination stays on the stack.
                mainModel.postInviteState(InviteState.Idle.INSTANCE)
                (view as UserConfigFragment).findNavController().popBackStack(R.id.addUsersFragment, false)
            }
        }


    }

    /**
     * Only stores the option; the combined collector in showLoading then marks the matching row as
     * selected.
     */
    override fun showUserConfig(userConfigPermission: UserConfigOption) {
        model.setUserConfig(userConfigPermission)
    }

    companion object {
        /**
         * Applied when no option is selected, which validation allows only when isUpdate is true.
         */
        val defaultAccess = CustomerAccessLevel.CUST_READ_WRITE
    }
}
