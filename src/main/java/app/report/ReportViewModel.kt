/*
 * Holds the state behind a report screen: a calendar date range, the order summary loaded for that
 * range, the formatted date strings and a date-limit flag, each exposed as LiveData through
 * ReportView. The constructor sets a default range of the last fourteen days and starts a load at
 * once. Date picks go through selectDate, which keeps the range within two months and rewrites
 * calendarData. setOptionsVisible then fetches orders for the stored range, resolves each order's
 * site, and posts a ReportOverview or an error into ordersData. Each new load cancels the one
 * before it, so only the latest range's result is posted.
 */
package app.report

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.activity.ReportUserObserver
import analytics.AnalyticsTracker
import app.analytics.toParams
import app.bulkorder.error.BulkOrderLoadingError
import app.bulkorder.error.BulkOrderLoadingErrorCode
import app.bulkorder.error.ErrorResponseParser
import app.calendar.earliestAllowedDate
import app.calendar.latestAllowedDate
import app.calendar.presenter.AppCalendar
import app.calendar.presenter.CalendarConfiguration
import app.calendar.presenter.CalendarHelper
import app.cart.ReportFormat
import app.datetime.ZonedDayBounds
import app.display.DateTimeFormatter
import app.display.OrderFormatter
import app.orders.request.Order
import app.order.OrderRepository
import app.report2.ReportRepository
import app.model3.ReportAccess
import site.SiteRepository
import kotlinx.coroutines.cancelChildren
import app.user.UserRepository
import com.eltara.k.common.app.setIfChanged
import com.eltara.customer.calendar.SelectionMode
import java.math.BigDecimal
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import measure.UnitOfMeasure
import network.LoadingState
import network.SuccessResult
import network.ViewState
import network.StateLiveDataFactory
import network.getValueOrNull
import network.postErrorDefault
import network.postLoading
import network.postSuccess
import org.threeten.bp.LocalDate
import site.model.Site

class ReportViewModel(
    private val orderRepository: OrderRepository,
    private val userRepository: UserRepository,
    private val siteRepository: SiteRepository,
    private val reportRepository: ReportRepository,
    private val queryParamDateFormatter: ZonedDayBounds,
    private val dateUtils: DateTimeFormatter,
    private val volumeUtils: OrderFormatter,
    private val analyticsService: AnalyticsTracker,
    apiErrorHelper: ErrorResponseParser,
    calendarDateUtils: CalendarHelper,
    liveDataFactory: StateLiveDataFactory
) : ViewModel(), ReportView {
    /**
     * Parented to the viewModelScope job, so loads end when the ViewModel is cleared. A failing
     * child does not cancel its siblings, and cancelChildren can drop running loads while this job
     * stays usable.
     */
    private val job = SupervisorJob(viewModelScope.coroutineContext[Job])
    private val scope = CoroutineScope(viewModelScope.coroutineContext + job)

    /**
     * Takes the user LiveData as a source in init and receives every load result from
     * setOptionsVisible.
     */
    private val ordersData: MediatorLiveData<ViewState<ReportOverview>> =
        liveDataFactory.createStateLiveData()
    private val dateStrings = liveDataFactory.createMutableLiveData<Pair<String, String>>()
    private val calendarData = liveDataFactory.createMutableLiveData<AppCalendar>()
    /**
     * Set by selectDate when a pick went past the two-month limit, and also written by setLoading.
     */
    private val _dateLimitReached = liveDataFactory.createMutableLiveData<Boolean>()
    /**
     * Read once in init from the current user's preferences, and empty when no user is loaded yet.
     */
    @JvmField
    var selectedSiteIds: List<String>

    /**
     * The calendar must be stored before setOptionsVisible runs, because the load reads its date
     * range and does nothing without one.
     */
    init {
        ordersData.addSource(
            userRepository.userLiveData,
            ReportUserObserver(this)
        )
        val user = userRepository.userLiveData.value
        selectedSiteIds = user?.userPreferences?.sitesSelected ?: emptyList()
        val localDate = LocalDate.now()
        val copy = AppCalendar(
            CalendarConfiguration(
                localDate.plusMonths(-12).earliestAllowedDate(),
                localDate.plusMonths(12).latestAllowedDate(),
                SelectionMode.DATE_RANGE_START,
                false,
                false,
                null,
                { date ->
                    // Only dates within twelve months of today can be picked
                    val now = LocalDate.now()
                    val earliest = now.plusMonths(-12).earliestAllowedDate()
                    // Bounds are recomputed from today's date on each call, and both ends are
                    // inclusive.
                    if (!date.isAfter(now.plusMonths(12).latestAllowedDate())) {
                        !date.isBefore(earliest)
                    } else {
                        false
                    }
                }
            ),
            localDate.minusDays(14) to localDate
        )
        // The initial range runs from fourteen days ago to today, for example Mar 1 to Mar 15 when
        // today is Mar 15.
        calendarData.value = copy
        setOptionsVisible(true)
    }

    /**
     * Asks for one XLSX link covering the ids of all the given orders.
     */
    override fun observeOrdersFor(fileOrders: Set<Order>): LiveData<ViewState<ReportAccess>> {
        return reportRepository.fetchShareableLinkAsync(
            orderIds = fileOrders.map { it.id },
            renderFormat = ReportFormat.XLSX
        )
    }

    override fun setLoading(isLoading: Boolean) {
        // Writes into the same flag returned by observeDateLimitReached, and only when the value
        // differs.
        return _dateLimitReached.setIfChanged(isLoading)
    }

    /**
     * Uses the unit of the first item of the first order in the current summary. If there is none,
     * it falls back to the user's region default and then to cubic yards.
     */
    override fun getDateRange(): UnitOfMeasure {
        return ordersData.getValueOrNull()?.fileOrders?.firstOrNull()?.items?.firstOrNull()?.settings?.unit
            ?: userRepository.userLiveData.value?.region?.defaultProductItemUom
            ?: UnitOfMeasure.CUBIC_YARD
    }

    override fun observeDateLimitReached(): LiveData<Boolean> = _dateLimitReached

    /**
     * Formats both ends of the stored range and publishes the pair only when it differs from the
     * last one.
     */
    override fun reloadSummary() {
        val dateRange = calendarData.value?.dateRange
        dateStrings.setIfChanged(
            dateUtils.formatLocalDate(date = dateRange?.first) to dateUtils.formatLocalDate(
                calendarData.value?.dateRange?.second
            )
        )
    }

    /**
     * Replaces the start or end of the range, depending on the mode; any other mode picks a single
     * day. It does nothing while no range is stored.
     */
    override fun selectDate(date: LocalDate, selectMode: SelectionMode) {
        val appCalendar = calendarData.value ?: return
        val (first, second) = appCalendar.dateRange ?: return
        val (selectStart, selectEnd) = when (selectMode) {
            SelectionMode.DATE_RANGE_START -> date to second
            SelectionMode.DATE_RANGE_END -> first to date
            else -> date to date
        }

        // A start picked after the current end, or an end before the current start, switches to
        // the other field. For example, with range Mar 10–20 in start mode, picking Mar 25 gives
        // Mar 20–25 and leaves end mode active.
        val copy = if (selectStart > selectEnd) {
            AppCalendar(
                CalendarConfiguration.`copy$default`(appCalendar.calendarConfiguration, null, null,
                    if (selectMode == SelectionMode.DATE_RANGE_START) SelectionMode.DATE_RANGE_END else SelectionMode.DATE_RANGE_START, false, false, null, null, 123
                ), appCalendar.dateRange
            )
        } else appCalendar
        // The stored range is always ordered, even when the pick inverted it.
        val (min, max) = if (selectStart <= selectEnd) selectStart to selectEnd else selectEnd to selectStart
        analyticsService.logEvent("report_range_selected", (min to max).toParams(), null, null, null)
        // The selected range is limited to two months
        val (start, end) = when (copy.calendarConfiguration.selectionMode) {
            // Ending the range keeps the start and caps the end: Jan 1–Apr 15 becomes Jan 1–Mar 1
            // and sets the flag.
            SelectionMode.DATE_RANGE_END -> {
                val limit = min.plusMonths(2)
                _dateLimitReached.value = max > limit
                min to if (max <= limit) max else limit
            }

            // Starting the range keeps the end and raises the start: Jan 1–Apr 15 becomes Feb
            // 15–Apr 15 and sets the flag.
            SelectionMode.DATE_RANGE_START -> {
                val limit = max.plusMonths(-2)
                _dateLimitReached.value = min < limit
                (if (limit > min) limit else min) to max
            }

            else -> min to max
        }

        // The range is stored even when it is unchanged, so observers always see a new calendar
        // value.
        calendarData.value = AppCalendar(copy.calendarConfiguration,
            start to end
        )
    }

    /**
     * Changes only the active field and keeps the range, and publishes only when the result
     * differs.
     */
    override fun selectDateRangeField(dateSelection: SelectionMode) {
        val copy = calendarData.value ?: return
        calendarData.setIfChanged(
            AppCalendar(
                CalendarConfiguration.`copy$default`(copy.calendarConfiguration, null, null,
                    dateSelection, false, false, null, null, 123
                ), copy.dateRange
            )
        )
    }

    override fun observeSummary(): LiveData<ViewState<ReportOverview>> = ordersData

    override fun observeDateStrings(): LiveData<Pair<String, String>> = dateStrings

    override fun getCalendarLiveData(): LiveData<AppCalendar> = calendarData

    /**
     * Cancels any earlier load first, so a slower response for an older range cannot overwrite a
     * newer one.
     */
    override fun setOptionsVisible(isChecked: Boolean) {
        ordersData.postLoading(isChecked)
        job.cancelChildren()
        scope.launch {
            val (first, second) = calendarData.value?.dateRange ?: return@launch
            // The query runs from the start of the first day to the start of the day after the
            // last one, so the whole last day is included.
            val localDateTime = queryParamDateFormatter.toLocalDateTime(first)
            val fromDate = queryParamDateFormatter.formatIsoLocal(localDateTime)
            val toDate = queryParamDateFormatter.formatIsoLocal(queryParamDateFormatter.startOfNextDay(second)
            )
            // Requests everything in one page, sorted ascending.
            val apiResult = orderRepository.fetchOrders(
                from = fromDate,
                to = toDate,
                sort = "asc",
                pageSize = 99999,
                sitesSelected = true,
                forceRefresh = false
            )

            if (apiResult !is SuccessResult) {
                val errorCode = (apiResult.error as? BulkOrderLoadingError)?.code
                when {
                    // When no sites are selected, an empty summary with zero counts is posted
                    // instead of an error.
                    errorCode == BulkOrderLoadingErrorCode.MISSING_SELECTED_SITES -> ordersData.postSuccess(
                        ReportOverview(first to second, "0", "0", emptySet(), emptySet(), emptySet())
                    )
                    // Cancellation is never shown as an error. It happens when a newer load or the
                    // cleared ViewModel stopped this one.
                    apiResult.error !is CancellationException -> ordersData.postErrorDefault(apiResult.error)
                }
                return@launch
            }

            val result = apiResult.result
            // Only orders with an item of positive quantity or weight are counted
            val ordersWithAmounts = result.filter { order ->
                order.items.any { item ->
                    (item.settings.amount ?: BigDecimal.ZERO) > BigDecimal.ZERO ||
                        (item.settings.amount ?: BigDecimal.ZERO) > BigDecimal.ZERO
                }
            }
            // Site states are read one order at a time, in order. Orders without a site id, or
            // whose site loads as null, add nothing.
            val sites = mutableListOf<Site>()
            for (workOrder in result) {
                val jobSiteId = workOrder.jobSiteId ?: continue
                // Wait for the first state that is no longer loading
                val state = siteRepository.fetchSite(jobSiteId).firstOrNull { it !is LoadingState }
                    ?: awaitCancellation()
                // One failed site lookup ends the whole load, and nothing is posted for it beyond
                // the error.
                if (state !is SuccessResult) {
                    if (state.error !is CancellationException) ordersData.postErrorDefault(state.error)
                    return@launch
                }
                val site = state.result ?: continue
                sites += site
            }
            // Sums the amounts of all fetched orders, including those filtered out above; items
            // without an amount are skipped.
            val totalOrderVolume = result.flatMap { it.items }
                .mapNotNull { it.settings.amount }.fold(BigDecimal.ZERO) { acc, n -> acc + n }
            val formatAmountWithUnit = volumeUtils.formatAmountWithUnit(
                totalOrderVolume,
                getDateRange(),
                true
            )

            // The count covers only orders with a positive amount, while the last set holds the
            // ids of every fetched order.
            ordersData.postSuccess(
                ReportOverview(
                    first to second,
                    ordersWithAmounts.size.toString(),
                    formatAmountWithUnit,
                    ordersWithAmounts.toSet(),
                    sites.toSet(),
                    result.map { it.id }.toSet()
                )
            )
        }
    }
}
