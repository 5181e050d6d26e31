/*
 * ViewModel for the logistics step of creating or editing an order, holding the job site, delivery
 * address, purchase order, date and reserved flag. Starting values are copied once from the parent
 * order model into formState, and each field is then kept in the SavedStateHandle so it survives
 * recreation. Every job site emission rebuilds the calendar, and every calendar change writes its
 * first date back into date. getPurchaseOrder returns the first validation message, or null when
 * the form is complete. isAddressValid compares current values against the starting copy.
 */
package app.createorder.logistics

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.activity.StringProvider
import app.address2.LocalAddress
import app.calendar.presenter.AppCalendar
import app.calendar.presenter.CalendarConfiguration
import app.calendar.presenter.CalendarHelper
import app.di3.ViewModelFactory
import app.di3.savedStateFlow
import app.order.create.CreateOrderViewModel
import app.preferences.PreferencesStore
import app.user.UserRepository
import app.utils.canAccessJobSite
import app.utils.isAddressEmpty
import com.google.gson.Gson
import com.eltara.k.common.app.setIfChanged
import com.eltara.k.customer.R
import com.eltara.customer.calendar.SelectionMode
import com.eltara.k.customer.orders.create.address.history.HistoryDatabase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.AppDispatchers
import network.StateLiveDataFactory
import network.SuccessResult
import order.await
import network.LoadingState
import app.preferences.LastOrderedJobSiteIdPreference
import site.SiteRepository
import site.model.Site
import java.util.Date
import org.threeten.bp.LocalDate

class CreateOrderLogisticsModel @AssistedInject constructor(
    private val coroutineHelper: AppDispatchers,
    private val gson: Gson,
    private val historyDatabase: HistoryDatabase,
    private val userRepository: UserRepository,
    private val strings: StringProvider,
    private val isEditing: Boolean,
    private val siteRepository: SiteRepository,
    preferencesManager: PreferencesStore,
    createOrderModel: CreateOrderViewModel,
    calendarDateUtils: CalendarHelper,
    @Assisted handle: SavedStateHandle,
    liveDataFactory: StateLiveDataFactory,
) : ViewModel(), LogisticsModel {

    @AssistedFactory
    interface Factory : ViewModelFactory<CreateOrderLogisticsModel>

    /**
     * Baseline snapshot of the parent model's values at construction. It seeds the saved-state
     * fields below and is the reference that isAddressValid compares against.
     */
    private var formState = createOrderModel.let { createOrderModel ->
        OrderLogistics(
            createOrderModel.jobSite.value,
            createOrderModel.observeSelectedAddress().value,
            createOrderModel.purchaseOrder.value,
            createOrderModel.selectedDateLive.value,
            createOrderModel.savingState.value
        )
    }

    /**
     * getLiveData returns the saved value when one exists, so formState only supplies the
     * first-launch default.
     */
    private val jobSite = handle.getLiveData(KEY_JOB_SITE, formState.jobSite)
    /**
     * Copied once here. Later changes to jobSite do not update it; only setJobSite2 does.
     */
    private var selectedJobSite: Site? = jobSite.value

    private val address = handle.getLiveData(KEY_ADDRESS, formState.address)
    private val purchaseOrder = handle.getLiveData(KEY_PURCHASE_ORDER, formState.purchaseOrder)
    private val date = handle.getLiveData(KEY_DATE, formState.date)
    /**
     * A null reserved flag from the parent model is stored as false.
     */
    private val isReservedOrder = handle.savedStateFlow(KEY_IS_RESERVED_ORDER, formState.isReservedOrder ?: false)

    val calendarState = liveDataFactory.createMutableLiveData<AppCalendar>()

    init {
        // The local address history table is emptied on a background scope each time this model is
        // constructed.
        coroutineHelper.defaultScope.launch {
            historyDatabase.getLocalAddressDao().deleteAll()
        }
        // Only when no site was restored or passed in: try the last ordered site id, but only if
        // the current customer may access it.
        if (jobSite.value == null) {
            preferencesManager.getValue(LastOrderedJobSiteIdPreference.INSTANCE)?.let { siteId ->
                val customer = userRepository.userLiveData.value
                if (canAccessJobSite(customer, siteId)) {
                    viewModelScope.launch {
                        // Waits past loading states for a final result. The null re-check keeps a
                        // site the user picked during the fetch from being overwritten.
                        val site = siteRepository.fetchSite(siteId).await { it !is LoadingState<*> }
                        if (site is SuccessResult && this@CreateOrderLogisticsModel.jobSite.value == null) {
                            this@CreateOrderLogisticsModel.jobSite.value = site.result
                        }
                    }
                }
            }
        }
        viewModelScope.launch {
            // Keeps date equal to the start of the calendar's selected range. A calendar with no
            // selection passes null.
            calendarState.asFlow().collect { calendarState ->
                date.setIfChanged(calendarState?.dateRange?.first)
            }
        }
        // Runs for the initial value and for every later site, including null, replacing the whole
        // calendar.
        jobSite.asFlow()
            .onEach { job ->
                val earliestDate = calendarDateUtils.getEarliestDate(job, getCustomer())
                val lastDate = calendarDateUtils.maxDate
                // The visible range spans USER_CAN_SELECT_UP_TO_MONTHS (12) months from the
                // earliest allowed date.
                val dateRange = calendarDateUtils.getMonthRange(earliestDate, USER_CAN_SELECT_UP_TO_MONTHS)
                // Prefers this model's date and falls back to the parent's selected date. The
                // helper decides whether that date is still selectable for the new site.
                val existingDate = calendarDateUtils.getFirstSelectableDate(
                    job,
                    getCustomer(),
                    date.value ?: createOrderModel.selectedDateLive.value
                )
                // Assigning here triggers the collector above. If existingDate is null, date
                // becomes null, so changing the site can clear a date that is no longer valid.
                // Days are enabled from earliestDate through maxDate inclusive.
                calendarState.value = AppCalendar(
                    CalendarConfiguration(
                        dateRange.first,
                        dateRange.second,
                        SelectionMode.SINGLE_DAY,
                        false,
                        true,
                        calendarDateUtils.getStartingDateExplanation(job, userRepository.userLiveData.value),
                        { it >= earliestDate && it <= lastDate }
                    ),
                    if (existingDate == null) null else Pair(existingDate, existingDate)
                )
            }.launchIn(viewModelScope)
    }

    private fun getCustomer() = userRepository.userLiveData.value

    override fun getIsSubmitting() = isReservedOrder

    /**
     * Keeps the current configuration and sets a one-day range. It does nothing while no calendar
     * has been built yet.
     */
    override fun selectDate(date: LocalDate, selectionMode: SelectionMode?) {
        calendarState.value = calendarState.value?.let { AppCalendar(it.calendarConfiguration, Pair(date, date)) }
    }

    /**
     * The checks run in order, and the first one that fails supplies the message. For example,
     * with a site and an address whose address text is empty, the no-delivery-location message is
     * returned before the purchase order or date are checked. A purchase order is required only
     * when the site sets requirePurchaseOrder.
     */
    override fun getPurchaseOrder(): String? {
        return when {
            jobSite.value == null -> strings.getString(R.string.kMCapp_createNewOrderFirstScreen_error_jobSiteNotSelected)
            address.value == null -> strings.getString(R.string.kMCapp_orderAddressDialog_title_locationNotentered)
            address.value?.address.isAddressEmpty() -> strings.getString(R.string.common_error_noDeliveryLocation)
            jobSite.value?.requirePurchaseOrder == true && purchaseOrder.value.isNullOrEmpty() -> strings.getString(R.string.kMCapp_createNewOrderFirstScreen_error_noPurchaseOrder)
            date.value == null -> strings.getString(R.string.kMCapp_createNewOrderFirstScreen_error_mustPickDate)
            else -> null
        }
    }

    override fun setPurchaseOrder(purchaseOrderNumber: String?) {
        purchaseOrder.value = purchaseOrderNumber
    }

    override fun setReservedOrder(isReserved: Boolean) {
        isReservedOrder.value = isReserved
    }

    /**
     * Reads the separate selectedJobSite holder, not the saved jobSite live data.
     */
    override fun getJobSite2() = selectedJobSite

    override fun setJobSite2(jobSite: Site?) {
        selectedJobSite = jobSite
    }

    override fun setJobSite(jobSite: Site) {
        this.jobSite.setIfChanged(jobSite)
    }

    /**
     * Returns the editing flag unchanged.
     */
    override fun isDeliveryAvailable() = isEditing

    override fun getSelectedOption(): Int {
        return if (isEditing) {
            R.string.kMCapp_editLogistics_appBar_title
        } else {
            R.string.kMCapp_createNewOrderFirstScreen_appBar_title
        }
    }

    /**
     * True when any of the site, address, purchase order or date differs from the starting
     * snapshot. The reserved flag is not compared.
     */
    override fun isAddressValid(): Boolean {
        return formState.jobSite != jobSite.value
            || formState.address != address.value
            || formState.purchaseOrder != purchaseOrder.value
            || formState.date != date.value
    }

    override fun selectJobSite(jobSite: Site) {
        viewModelScope.launch {
            // The first history entry stored for this site id is reused. Without one, an address
            // is built from the site itself, and the result is assigned on the main scope.
            val previousAddresses = historyDatabase.getLocalAddressDao().findByName(jobSite.siteId, "%%")
            if (previousAddresses.isNotEmpty()) {
                address.value = previousAddresses.first()
            } else {
                address.value = resolveAddress(jobSite)
            }
        }
    }

    override fun setSelectedAddress(address: LocalAddress?) {
        this.address.value = address
    }

    /**
     * Builds an address from the site's delivery location, taking the stored ids from a matching history entry.
     */
    override suspend fun resolveAddress(site: Site): LocalAddress? {
        // Returns null when takeIfLocalOrder yields no site or the site has no address.
        val deliveryLocation = site.takeIfLocalOrder()?.address ?: return null
        val googleId = site.siteId
        val location = site.location
        val lat = location?.latitude?.toDouble()
        val lng = location?.longitude?.toDouble()
        // The site id fills the googleId slot. localId starts null and is filled only from a
        // matching history row.
        val resolvedAddress = LocalAddress(null, null, googleId, Date(), deliveryLocation, lat, lng)
        return withContext(coroutineHelper.defaultContext) {
            // Matches history on the site id and the JSON form of the delivery location. On a hit
            // the stored localId is taken, and the stored googleId is used only when the site id
            // was empty.
            val previousAddresses = historyDatabase.getLocalAddressDao().findMatching(googleId, null, gson.toJson(deliveryLocation))
            if (previousAddresses.isNotEmpty()) {
                resolvedAddress.localId = previousAddresses.first().localId
                if (app.text.StringUtils.isEmpty(resolvedAddress.googleId)) {
                    resolvedAddress.googleId = previousAddresses.first().googleId
                }
            }
            return@withContext resolvedAddress
        }
    }

    override fun getJobSite(): LiveData<Site?> {
        return jobSite
    }

    override fun getPurchaseOrderLiveData(): LiveData<String?> {
        return purchaseOrder
    }

    override fun getDateLiveData(): LiveData<LocalDate?> {
        return date
    }

    override fun getCalendarLiveData(): LiveData<AppCalendar?> {
        return calendarState
    }

    override fun observeSelectedAddress(): LiveData<LocalAddress?> {
        return address
    }

    private companion object {
        const val KEY_IS_RESERVED_ORDER = "KEY_IS_RESERVED_ORDER"
        const val KEY_JOB_SITE = "KEY_JOB_SITE"
        const val KEY_ADDRESS = "KEY_ADDRESS"
        const val KEY_PURCHASE_ORDER = "KEY_PURCHASE_ORDER"
        const val KEY_DATE = "KEY_DATE"
        /**
         * 11 + 1 = 12 months of selectable calendar range.
         */
        const val USER_CAN_SELECT_UP_TO_MONTHS = 11L + 1L
    }
}
