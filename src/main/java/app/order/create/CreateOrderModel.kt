package app.order.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.address2.LocalAddress
import app.calendar.presenter.AppCalendar
import app.calendar.presenter.CalendarConfiguration
import app.calendar.presenter.CalendarHelper
import app.createorder.logistics.OrderLogistics
import app.di3.ViewModelFactory
import app.display.MixDisplayHelper
import app.display.OrderFormatter
import app.jobsite.User
import app.orders.request.Order
import app.orders.request.OrderItem
import app.order.summary.copy
import app.search4.MixProperty
import app.user.UserRepository
import com.eltara.customer.calendar.SelectionMode
import com.eltara.k.customer.orders.create.address.history.HistoryDatabase
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import network.AppDispatchers
import network.StateLiveDataFactory
import org.threeten.bp.LocalDate
import site.SiteRepository
import site.model.OrderCustomField
import site.model.Site
import java.util.UUID

/**
 * The state the create, duplicate and edit order screens share, held by CreateOrderActivity. It
 * starts from the order being edited or duplicated (or none) and from the logistics handed in with
 * the intent; the screens change it step by step until the summary places or updates the order.
 */
class CreateOrderModel(
    private val siteRepository: SiteRepository,
    private val userRepository: UserRepository,
    private val coroutineHelper: AppDispatchers,
    private val historyDatabase: HistoryDatabase,
    private val orderFormatter: OrderFormatter,
    private val gson: Gson,
    private val mixDisplayHelper: MixDisplayHelper,
    private val initialOrder: Order?,
    private val isDuplicate: Boolean,
    private val isEdit: Boolean,
    logistics: OrderLogistics?,
    private val calendarHelper: CalendarHelper,
    private val handle: SavedStateHandle,
    liveDataFactory: StateLiveDataFactory,
) : ViewModel(), CreateOrderViewModel {

    /**
     * Builds the model for the activity's saved state; CreateOrderViewModelFactory is the one in use.
     */
    interface ModelFactory : ViewModelFactory<ViewModel>

    // An edited order keeps its id; a new or duplicated order gets a new one.
    private val orderId: String = initialOrder?.id?.takeIf { isEdit } ?: UUID.randomUUID().toString()

    private val cartItems = MutableLiveData<List<OrderItem>>(initialOrder?.items ?: emptyList())
    private val attributeValues = MutableLiveData<Map<String, OrderCustomField>>(initialOrder?.orderCustomFields ?: emptyMap())
    private val jobSite = MutableLiveData<Site?>(logistics?.jobSite)
    private val selectedAddress = MutableLiveData<LocalAddress?>(logistics?.address)
    private val purchaseOrder = MutableLiveData<String?>(logistics?.purchaseOrder ?: initialOrder?.purchaseOrder)
    private val selectedDate = MutableLiveData<LocalDate?>(logistics?.date ?: initialOrder?.localStartTime?.toLocalDate())
    private val isReservedOrder = MutableStateFlow(logistics?.isReservedOrder ?: initialOrder?.isReservation ?: false)
    private val validationErrors = MutableStateFlow<Map<MixProperty, String>>(emptyMap())
    private val errorMessage = MutableLiveData<String>()
    private val orderNote = MutableLiveData<String?>(initialOrder?.additionalInformation)

    private val calendar = MutableLiveData<AppCalendar>()

    // The search toolbar of the activity: title is the app bar title, searchText the text typed
    // into the search field (what the search screens search for), subtitle the field's placeholder
    private val title = MutableLiveData<String>()
    private val subtitle = MutableLiveData<String>()
    private val searchText = MutableLiveData<String>()
    private val mapActive = MutableLiveData(false)
    private val searchSubText = MutableLiveData<String>()
    private val editable = MutableLiveData(false)
    private val loading = MutableLiveData(false)

    // The address map
    private val mapType = MutableLiveData(1)
    private val zoom = MutableLiveData<Float>()

    override fun getSavingState(): StateFlow<Boolean> = isReservedOrder

    override fun getAttributeValues(): LiveData<Map<String, OrderCustomField>> = attributeValues

    override fun getCartItems(): LiveData<List<OrderItem>> = cartItems

    override fun getInitialOrder(): Order? = initialOrder

    override fun getPricing(): User? = userRepository.userLiveData.value

    override fun getPurchaseOrder(): LiveData<String> = purchaseOrder as LiveData<String>

    override fun getRiskAcknowledgment(): LiveData<String> = orderNote as LiveData<String>

    override fun getOrderId(): String = orderId

    override fun getErrorMessage(): LiveData<String> = errorMessage

    override fun getValidationErrors(): StateFlow<Map<MixProperty, String>> = validationErrors

    override fun getSelectedDateLive(): LiveData<LocalDate> = selectedDate as LiveData<LocalDate>

    override fun isEditOrder(): Boolean = isEdit

    override fun isDuplicateOrder(): Boolean = isDuplicate

    override fun isDateRequired(): Boolean = selectedDate.value == null

    /**
     * An item with the same id replaces the one in the cart; any other is added at the end.
     */
    override fun addCartItem(orderItem: OrderItem) {
        val items = cartItems.value.orEmpty()
        cartItems.value = if (items.any { it.id == orderItem.id }) {
            items.map { if (it.id == orderItem.id) orderItem else it }
        } else {
            items + orderItem
        }
    }

    override fun removeCartItem(orderItem: OrderItem) {
        cartItems.value = cartItems.value.orEmpty().filter { it.id != orderItem.id }
    }

    override fun setAttributeValues(map: Map<String, OrderCustomField>) {
        attributeValues.value = map
    }

    override fun setOrderNote(note: String?) {
        orderNote.value = note
    }

    override fun setLogistics(orderLogistics: OrderLogistics) {
        jobSite.value = orderLogistics.jobSite
        selectedAddress.value = orderLogistics.address
        purchaseOrder.value = orderLogistics.purchaseOrder
        isReservedOrder.value = orderLogistics.isReservedOrder ?: false
        orderLogistics.date?.let { setSelectedDate(it) }
    }

    override fun setSelectedDate(date: LocalDate) {
        // The activity's presenter observes the selected date and writes it back here, so an
        // equal date must change nothing (or the two would call each other without end).
        if (selectedDate.value == date) return
        selectedDate.value = date
        // Items already in the cart (a duplicated or edited order) move to the new day at their own times.
        cartItems.value = cartItems.value?.map { item -> item.startTime?.let { item.copy(startTime = it.with(date)) } ?: item }
        calendar.value?.let { calendar.value = AppCalendar(it.calendarConfiguration, Pair(date, date)) }
    }

    override fun setValidationErrors(map: Map<MixProperty, String>) {
        validationErrors.value = map
    }

    /**
     * The calendar runs from the first day the job site and user allow to the last bookable month,
     * with the selected date marked.
     */
    override fun getCalendarLiveData(): LiveData<AppCalendar> {
        if (calendar.value == null) {
            val site = jobSite.value
            val user = getPricing()
            val configuration = CalendarConfiguration(
                calendarHelper.getEarliestDate(site, user),
                calendarHelper.getMaxDate(),
                SelectionMode.SINGLE_DAY,
                false,
                false,
                calendarHelper.getStartingDateExplanation(site, user)
            ) { date -> !date.isBefore(calendarHelper.getEarliestDate(jobSite.value, getPricing())) && !date.isAfter(calendarHelper.getMaxDate()) }
            calendar.value = AppCalendar(configuration, selectedDate.value?.let { Pair(it, it) })
        }
        return calendar
    }

    override fun selectDate(localDate: LocalDate, selectionMode: SelectionMode) {
        setSelectedDate(localDate)
    }

    override fun getSubtitle(): LiveData<String> = subtitle

    override fun setSubtitle(subtitle: String) {
        this.subtitle.value = subtitle
    }

    override fun getEditable(): LiveData<Boolean> = editable

    override fun setEditable(editable: Boolean) {
        this.editable.value = editable
    }

    override fun getSearchText(): LiveData<String> = searchText

    override fun getTitle(): LiveData<String> = title

    override fun setSearchText(searchText: String) {
        this.searchText.value = searchText
    }

    override fun setQuery(query: String) {
        searchText.value = query
    }

    override fun setMapActive(active: Boolean) {
        mapActive.value = active
    }

    override fun getSearchSubText(): LiveData<String> = searchSubText

    override fun getLoading(): LiveData<Boolean> = loading

    override fun setSearchSubText(searchSubText: String) {
        this.searchSubText.value = searchSubText
    }

    override fun setLoading(loading: Boolean) {
        this.loading.value = loading
    }

    override fun setTitle(title: String) {
        this.title.value = title
    }

    /**
     * The address chosen for the order; without one, the job site's own address.
     */
    override suspend fun resolveAddress(jobSite: Site): LocalAddress? =
        selectedAddress.value ?: jobSite.address?.let { address ->
            LocalAddress(null, null, jobSite.siteId, null, address, jobSite.location?.latitude?.toDouble(), jobSite.location?.longitude?.toDouble())
        }

    override fun observeSelectedAddress(): LiveData<LocalAddress> = selectedAddress as LiveData<LocalAddress>

    override fun setSelectedAddress(address: LocalAddress?) {
        selectedAddress.value = address
    }

    override fun getJobSite(): LiveData<Site> = jobSite as LiveData<Site>

    override fun setJobSite(jobSite: Site?) {
        this.jobSite.value = jobSite
    }

    override fun getMapType(): LiveData<Int> = mapType

    override fun getZoom(): LiveData<Float> = zoom

    override fun setMapType(i: Int) {
        mapType.value = i
    }

    override fun setZoom(f: Float) {
        zoom.value = f
    }
}
