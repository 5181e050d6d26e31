/*
 * Holds the state for configuring an invited customer user: the sites available to choose from,
 * the selected chips and the chosen config option, plus building the invite request. Creation
 * calls resetState, which fetches sites and then companies in viewModelScope and publishes only
 * the sites into jalbeVelState; companies are read later from companiesCache through
 * findFilterItem. The selection map is changed by applyUpdate, removeItem and setItems, and
 * reloadData clears it together with configState. saveUserConfigChanges does not read this held
 * state and builds its request only from its arguments.
 */
package app.customer.config

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.customer.CustomerInviteRepository
import app.customer.InviteCustomerUseCase
import app.customer.util.toFullNumber
import app.customer2.CompanyAccessRight
import app.customer2.Contact
import app.customer2.CreateInvitedCustomerUserRequest
import app.customer2.CustomerDevice
import app.company.CompanyRepository
import app.company2.Company
import app.jobsite.SiteAccessRight
import app.jobsite.view.ChipItem
import app.ssd.CollectionUtilsKt.singletonListOf
import api.dto.CustomerAccessLevel
import app.user.UserRepository
import com.eltara.k.customer.add.config.UserConfigOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import network.LoadingState
import network.SuccessResult
import network.ViewState
import network.getStateValue
import network.getValueForKey
import network.setError
import network.setLoadingState
import network.setSuccess
import site.SiteRepository
import site.model.Site
import ui.feedback.PhoneNumberFormatter

internal class UserConfigModel(
    userRepository: UserRepository,
    private val siteRepository: SiteRepository,
    private val companyRepository: CompanyRepository,
    private val customerInviteRepository: CustomerInviteRepository,
    private val inviteCustomerUseCase: InviteCustomerUseCase,
    private val phoneNumberUtils: PhoneNumberFormatter
) : ViewModel(), UserConfigViewModel {

    private val userState = userRepository.getUserLiveData()
    /**
     * Starts as LoadingState, so observers see loading until the first fetch finishes.
     */
    private val jalbeVelState = MutableStateFlow<ViewState<List<Site>>>(LoadingState())
    /**
     * Keyed by chip id, so applying a chip whose id is already present replaces that entry.
     */
    private val selectedCustomers = MutableStateFlow<Map<String, ChipItem>>(emptyMap())
    private val configState = MutableStateFlow<UserConfigOption?>(null)

    init {
        resetState()
    }

    override fun observeOrders(): StateFlow<ViewState<List<Site>>> {
        return jalbeVelState
    }

    override fun isNameValid(name: String): Boolean {
        // Gives false when the invited list has no value, and true only if some entry's full
        // number equals the given string.
        return customerInviteRepository.invitedCustomers.value?.any { it.toFullNumber() == name } ?: false
    }

    override fun observeUserConfig(): StateFlow<UserConfigOption?> {
        return configState
    }

    override fun resetState() {
        viewModelScope.launch {
            // With no user yet, nothing is fetched and jalbeVelState keeps its current value,
            // which is LoadingState on first load.
            if (userState.value == null) return@launch
            // The two fetches run one after the other, and either one can switch the state to
            // loading while it runs.
            val sitesResponse = siteRepository.fetchOptimizedSites { jalbeVelState.setLoadingState() }
            val companyResponse = companyRepository.fetchCompanies { jalbeVelState.setLoadingState() }
            if (sitesResponse is SuccessResult && companyResponse is SuccessResult) {
                jalbeVelState.setSuccess(sitesResponse.result)
            } else {
                // Uses the sites error first, then the companies error, and an
                // IllegalStateException if neither has one.
                jalbeVelState.setError(sitesResponse.error ?: companyResponse.error ?: IllegalStateException())
            }
        }
    }

    override fun setUserConfig(config: UserConfigOption) {
        configState.value = config
    }

    override fun findFilterItem(id: String): Company? {
        return companyRepository.companiesCache.getValueForKey(id)
    }

    override fun applyUpdate(chipItem: ChipItem) {
        selectedCustomers.value += chipItem.id to chipItem
    }

    override fun hasChanges(): Boolean {
        // Compares only counts. Three selected chips with three loaded sites gives true. With no
        // loaded value the right side is null, so the result is false.
        return selectedCustomers.value.size == jalbeVelState.getStateValue()?.size
    }

    override fun saveUserConfigChanges(
        contact: Contact,
        sites: List<Site>,
        companies: List<Company>,
        role: CustomerAccessLevel
    ): Flow<ViewState<Unit>> {
        // For a phone number "+44123" and a country code "44", the device gets the local part
        // "123".
        val countryCode = phoneNumberUtils.getCountryCode(contact.phoneNumber)
        val customerDevice = CustomerDevice(
            countryCode,
            contact.phoneNumber.replace("+$countryCode", "")
        )
        return inviteCustomerUseCase.invoke(
            CreateInvitedCustomerUserRequest(
                contact.givenName.ifEmpty { "-" },
                contact.lastName.ifEmpty { "-" },
                companies.map { CompanyAccessRight(it.id, false)},
                sites.map { SiteAccessRight(it.siteId) },
                singletonListOf(role),
                customerDevice
            ))
    }

    override fun reloadData() {
        // Site data is kept, so there is no refetch.
        configState.value = null
        selectedCustomers.value = emptyMap()
    }

    override fun removeItem(id: String) {
        selectedCustomers.value -= id
    }

    override fun setItems(data: Map<String, ChipItem>) {
        selectedCustomers.value = data
    }

    override fun observeItems(): StateFlow<Map<String, ChipItem>> = selectedCustomers
}
