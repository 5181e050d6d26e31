/*
 * A ViewModel base for the orders screen that turns user preferences, loaded order info,
 * statistics and calendar state into LiveData, and hands list changes to the OrderCollectionHelper
 * and its current data source. The init block wires filterLiveData to the user's preferences and
 * orderInfoLiveData to the order info stream. Subclasses supply the date range, selection flag,
 * selectable days, summary and data source that the calendar and the empty and refreshing checks
 * read. selectDate only works after setSelectedOrders has created a calendar. filter and dateRange
 * are plain fields that callers set and read back through their setters and getters.
 */
package app.orders.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.dto.OrderFilter
import app.calendar.presenter.AppCalendar
import app.calendar.presenter.CalendarConfiguration
import app.filter.isOrganizationSelection
import app.order.create.NewOrderInformation
import app.order4.OrderInfo
import app.orders.OrderCollectionHelper
import app.orders.OrderDataSourceBase
import app.orders.PaginationState
import app.user.UserRepository
import com.eltara.customer.calendar.SelectionMode
import kotlinx.coroutines.launch
import network.StateLiveDataFactory
import network.ViewState
import network.postSuccess
import order.toOrderFilter
import app.orders.copy
import org.threeten.bp.LocalDate
import statistics.StatisticsRepository
import statistics.ResponseTimeStats

abstract class OrdersModel(
    @JvmField protected val repository: OrderCollectionHelper,
    protected val session: StatisticsRepository,
    private val liveDataProvider: StateLiveDataFactory,
    userSession: UserRepository,
    orderInfo: MediatorLiveData<ViewState<Set<OrderInfo>>>
) : ViewModel(), OrdersView {
    @JvmField val orderInfoLiveData = liveDataProvider.createStateLiveData<Set<LocalDate>>()
    private val calendarLiveData = liveDataProvider.createMutableLiveData<AppCalendar>()
    @JvmField val filterLiveData = liveDataProvider.createLiveData<OrderFilter>()
    /**
     * Stored by showOrderDetails and returned unchanged by getSelectedOrder; filterLiveData does
     * not update it.
     */
    private var filter: OrderFilter? = null
    private val statisticsLiveData = session.statisticsCache
    /**
     * Kept apart from dateRangeSource; only setSelectedOrders uses dateRangeSource to build the
     * calendar.
     */
    private var dateRange: Pair<LocalDate, LocalDate>? = null

    init {
        // Each user emission replaces the filter with the preferred site ids, an empty second set
        // and the unknown-profiles flag; a null user or null preferences leaves the previous value
        // in place.
        filterLiveData.addSource(userSession.userLiveData) {
            it?.userPreferences?.toOrderFilter()?.let { filter ->
                filterLiveData.value = OrderFilter(filter.selectedSiteIds, emptySet(), filter.includeUnknownProfiles)
            }
        }
        // Days that have orders, derived from the loaded order information.
        orderInfoLiveData.addSource(orderInfo) { state ->
            orderInfoLiveData.value = state.map { infos -> infos.mapNotNull { it.localStartTime?.toLocalDate() }.toSet() }
        }
    }

    override fun refreshStatistics() {
        // Runs in viewModelScope, so the fetch is cancelled when the model is cleared; the true
        // flag is passed straight to fetchStatistics.
        viewModelScope.launch {
            session.fetchStatistics(true)
        }
    }

    override fun onRefreshRequested() {
        // Does nothing when the factory has no current source.
        repository.currentOrdersDataSourceFactory.source?.run {
            lastOrderState = lastOrderState?.copy(didResetList = false)
        }
    }

    /**
     * Opening an order from the list drops the highlight of a newly placed order.
     */
    override fun onOrderOpened() {
        repository.onMenuItemHandled()
    }

    override fun observeSelection(): LiveData<ViewState<Set<LocalDate>>> {
        return orderInfoLiveData
    }

    // Drops the collapse ids of all orders from the first to the last given order.
    override fun showStatusMessage(firstOrderId: String?, lastOrderId: String?) {
        repository.removeFromCollapseIds(firstOrderId, lastOrderId)
    }

    override fun showEmptyState() {
        repository.currentOrdersDataSourceFactory.source?.run {
            // Leaves the source alone when it has no last state yet.
            val state = lastOrderState ?: return
            val newState = state.copy(shouldSlideIn = false, didResetFilter = false)
            // Because data class copies compare by value, invalidate runs only if shouldSlideIn or
            // didResetFilter was still true.
            if (state != newState) {
                lastOrderState = newState
                invalidate()
            }
        }
    }

    override fun setSelectedOrders(selectableDays: Set<LocalDate>) {
        val dateRange = dateRangeSource
        with(dateRange) {
            val calendarConfiguration = CalendarConfiguration(
                startDate = first,
                endDate = second,
                selectionMode = SelectionMode.SINGLE_DAY,
                shouldReverseMonths = isSelectionEnabled,
                isReadOnly = false,
                canSelectDate = { it in selectableDays }
            )
            val calendar = calendarLiveData.value
            // Replaces only the configuration and keeps the calendar's other fields; the first
            // call builds a new AppCalendar with a null second argument.
            calendarLiveData.value = calendar?.copy(configuration = calendarConfiguration) ?: AppCalendar(calendarConfiguration, null)
        }
    }

    override fun hideProgress() {
        repository.reloadAll()
    }

    override fun showOrderDetails(filter: OrderFilter?) {
        this.filter = filter
    }

    override fun observeMessages(): LiveData<ViewState<ResponseTimeStats>> {
        return statisticsLiveData
    }

    override fun setDateRange(dateRange: Pair<LocalDate, LocalDate>?) {
        this.dateRange = dateRange
    }

    override fun observeSelectedOrder(): MutableLiveData<OrderFilter> {
        return filterLiveData
    }

    override fun showError(orderId: String) {
        repository.addToCollapseIds(orderId)
        repository.invalidateOrderSource(orderId)
    }

    override fun selectDate(date: LocalDate, mode: SelectionMode?) {
        // Has no effect until setSelectedOrders has created a calendar; a single date becomes the
        // range (date, date) and mode is ignored.
        val calendar = calendarLiveData.value ?: return
        calendarLiveData.value = calendar?.copy(dateRange = Pair(date, date))
    }

    override fun getCalendarLiveData(): LiveData<AppCalendar> {
        return calendarLiveData
    }

    override fun getSelectedOrder(): OrderFilter? {
        return filter
    }

    override fun getDateRange(): Pair<LocalDate, LocalDate>? {
        return dateRange
    }

    override fun observeEmpty(): LiveData<ViewState<Boolean>> {
        // Each call returns a new LiveData, so observers must subscribe to the instance that is
        // returned.
        val data = liveDataProvider.createMutableStateLiveData<Boolean>()
        val filter = filterLiveData.value
        // Any selected site, or a filter that is not an organization selection, answers true at
        // once without loading anything.
        if (filter != null && (!filter.selectedSiteIds.isEmpty() || !filter.isOrganizationSelection)) {
            data.postSuccess(true)
        } else {
            // Next, a loaded list of order ids from the summary answers synchronously: true when
            // it is not empty.
            val summaryData = orderSummaryLiveData.value
            summaryData?.allOrderIds?.value?.let {
                data.postSuccess(it.isNotEmpty())
                return data
            }
            // Last fallback: creates a source and fetches with null and 10; only a known empty
            // result posts false, so a null value counts as non-empty.
            viewModelScope.launch {
                val source = dataSource
                val source1 = source.create()
                val state = source1.fetchOrdersByDate(null, 10)
                data.postSuccess(state.value?.isEmpty() != true)
            }
        }
        return data
    }

    /**
     * Null when the factory has no current source.
     */
    override fun getOrderFilter(): NewOrderInformation? {
        return repository.currentOrdersDataSourceFactory.source?.lastOrderState
    }

    override fun observeRefreshing(): LiveData<ViewState<Boolean>> {
        val data = liveDataProvider.createMutableStateLiveData<Boolean>()
        val selectedUserId = filterLiveData.value
        // Same three steps as observeEmpty: selected users or the unknown-profiles flag answer
        // true, then the subclass's selectable days, then loadOrderInfo.
        if (selectedUserId != null && (!selectedUserId.selectedUserIds.isEmpty() || selectedUserId.includeUnknownProfiles)) {
            data.postSuccess(true)
        } else {
            val selectableDays = selectableDaysLiveData.value
            selectableDays?.value?.let {
                data.postSuccess(it.isNotEmpty())
                return data
            }
            viewModelScope.launch {
                val orderInfo = loadOrderInfo()
                // A null value posts true here as well.
                data.postSuccess(orderInfo.value?.isEmpty() != true)
            }
        }
        return data
    }

    /**
     * Called only as the last fallback in observeRefreshing.
     */
    abstract suspend fun loadOrderInfo(): ViewState<Set<OrderInfo>>

    abstract val dateRangeSource: Pair<LocalDate, LocalDate>

    /**
     * Passed to the calendar as shouldReverseMonths.
     */
    abstract val isSelectionEnabled: Boolean

    abstract val selectableDaysLiveData: LiveData<ViewState<Set<OrderInfo>>>

    abstract val orderSummaryLiveData: LiveData<PaginationState>

    abstract val dataSource: OrderDataSourceBase
}
