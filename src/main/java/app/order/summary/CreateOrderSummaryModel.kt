package app.order.summary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.approved.ApprovedProductEntry
import app.order.OrderRepository
import app.order.ProductRepository
import app.order.placeOrderAsync
import app.order.create.CreateOrderViewModel
import app.display.OrderFormatter
import app.orders.OrderCollectionHelper
import app.orders.SeenOrderIds
import app.orders.request.CancelOrderRequest
import app.orders.request.Order
import app.orders.request.OrderDetails
import app.orders.request.OrderItemModel
import app.orders.request.PourElement
import app.orders.request.PourMethod
import app.orders.request.Product2
import app.pour.history.ExtendedRecentElementsToPour
import app.preferences.LastOrderedJobSiteIdPreference
import app.preferences.PreferencesStore
import app.dordetix.DordeTix
import app.ui.ViewUtils
import app.user.UserRepository
import api.dto.OrderFilter
import api.location.Location2
import com.google.gson.Gson
import com.eltara.k.common.app.formatDecimalWithDefaults
import com.eltara.k.customer.R
import com.eltara.k.customer.orders.create.address.history.HistoryDatabase
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import network.AppDispatchers
import network.LoadingState
import network.StateLiveDataFactory
import network.ViewState
import network.ensureLoading
import order.await
import order.toOrderFilter
import site.model.OrderCustomFieldApiObject
import site.model.Site2
import java.util.Date

class CreateOrderSummaryModel (
    private val orderRepository: OrderRepository,
    private val orderCollectionHelper: OrderCollectionHelper,
    private val productRepository: ProductRepository,
    private val userRepository: UserRepository,
    private val createOrderModel: CreateOrderViewModel,
    private val volumeUtils: OrderFormatter,
    private val gson: Gson,
    private val historyDatabase: HistoryDatabase,
    private val collapseOrderHelper: SeenOrderIds,
    private val preferencesManager: PreferencesStore,
    private val coroutineHelper: AppDispatchers,
    private val liveDataFactory: StateLiveDataFactory,
) : ViewModel(), CreateOrderSummaryView {
    override fun resetForm() {
        coroutineHelper.getDefaultScope().launch {
            // This is fire-and-forget on the default scope. Nothing happens when the cart LiveData
            // holds no value, and items without an extended pour element are skipped.
            createOrderModel.cartItems.value?.let { items ->
                for (item in items) {
                    item.extendedPourElement?.let {
                        historyDatabase.getRecentElementsToPourDao().insert(
                            ExtendedRecentElementsToPour(pourElement = it))
                    }
                }
            }
        }
    }

    /**
     * The scroll position lives only in memory, so a new instance starts at 0.
     */
    private var index = 0
    override fun getScrollPosition(): Int = index
    override fun setScrollPosition(position: Int) { index = position }

    override fun loadData() {
        coroutineHelper.getDefaultScope().launch {
            // Each addition is stored only when both its item id and the current job site id are
            // present. The job site is read again for every addition.
            createOrderModel.cartItems.value?.let { items ->
                items.forEach { item ->
                    item.additions.forEach { it ->
                        it.item?.id?.let { id ->
                            createOrderModel.getJobSite().value?.siteId?.let { siteId ->
                                historyDatabase.getInAppNotificationDao().insert(
                                    DordeTix(id, siteId, it.item, Date())
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * This is null when no user or preferences are loaded yet.
     */
    override fun getSettings(): OrderFilter? =
        userRepository.getUserLiveData().value?.userPreferences?.toOrderFilter()

    override suspend fun saveSettings(filter: OrderFilter) {
        userRepository.updateOrderFilters(filter.selectedSiteIds.toList(),
            filter.selectedUserIds.toList(), filter.includeUnknownProfiles)
    }

    override fun setSearchQuery(query: String) {
        preferencesManager.save(LastOrderedJobSiteIdPreference, query)
    }

    override fun refresh() {
        // Clearing the set makes every order count as unseen again.
        collapseOrderHelper.seenIds = setOf()
    }

    override fun getLineItems(): List<PourElement> =
        userRepository.getUserLocation()?.pourElements.orEmpty()

    override fun getDeliveryOptions(): List<PourMethod> =
        userRepository.getUserLocation()?.pourMethods.orEmpty()

    /**
     * The site's default grout item wins over the region default. The result is null only when
     * neither has one.
     */
    override suspend fun loadAddressSuggestions(site: Site2?, loading: suspend () -> Unit): Product2? {
        val groutItemId = site?.defaultGroutItemId ?: volumeUtils.regionService.defaultGroutItemId
        return groutItemId?.let { id ->
            site?.associatedProducts?.firstOrNull { p -> p.product?.id == id }?.product ?:
            // Suspends forever if the flow ends without a final state
            (productRepository.fetchProduct(id, null).await { state ->
                if (state is LoadingState) { loading() }
                // The await ends on the first state that is not LoadingState, and loading() runs
                // for each loading state seen before it.
                state !is LoadingState
            } ?: awaitCancellation()).value
        }
    }

    override suspend fun updateOrderAddress(order: Order, updateLocation: Boolean) {
        orderCollectionHelper.addOrder(order, updateLocation)
    }

    override fun refreshList() {
        coroutineHelper.getDefaultScope().launch {
            // The selected address may be null here, and it is passed through as is.
            historyDatabase.getUnreadOrderMessageDao().findExistingAndInsert(createOrderModel.observeSelectedAddress().value, gson)
        }
    }

    override fun placeOrder(order: Order): LiveData<ViewState<Order>> {
        val o = app.order.api.OrderApiObject(
            id = order.id,
            localJobSiteId = order.jobSiteId,
            orderReference = order.orderReference,
            startTimeDelayWindow = order.startTimeDelayWindow.toMinutes().toInt(),
            status = order.status.name.lowercase(),
            items = order.items.map { i ->
                app.order.api.OrderItem().apply {
                    id = i.id
                    description = i.description
                    local_start_datetime = i.localStartDatetime
                    is_exact_quantity = i.settings.isExactQuantity
                    item_id = i.product?.id
                    quantity = formatDecimalWithDefaults(i.settings.quantity)
                    pour_method = i.pourMethod
                    slump = i.slump
                    extended_pour_element = i.extendedPourElement
                    order_item_additions = i.additions.map { a ->
                        app.order.api.OrderItemAddition().apply {
                            id = a.id
                            item_id = a.itemId
                            item = a.item?.let { p -> app.order.api.ProductApiObject().apply {
                                id = p.id
                                description = p.description
                                externalId = p.externalId
                                status = p.status
                                type = p.type
                                uom = p.uom
                                defaultSlump = p.defaultSlump
                                salesCode = p.salesCode
                                classification2 = p.classification2
                            } }
                            // Every addition is sent with a fixed quantity of "1.0", whatever the
                            // domain addition holds.
                            quantity = "1.0"
                        }
                    }.toTypedArray()
                    rate_type = i.rateType
                    // spacing_in_minutes keeps its default when spacingInMinutes is null.
                    i.spacingInMinutes?.let { spacing_in_minutes = it.toInt() }
                    qty_per_hour = i.qtyPerHour?.let { formatDecimalWithDefaults(it) }
                }
            },
            po = order.purchaseOrder,
            orderByName = order.orderByName,
            orderedByUserId = order.orderedByUserId,
            notes = order.additionalInformation,
            address = order.address?.toApiObject(),
            location = order.location?.let { location2 ->
                Location2().apply {
                    // Coordinates are sent as their string form.
                    lat = "${location2.latitude}"
                    lon = "${location2.longitude}"
                }
            },
            deliveryInstructions = order.deliveryInstructions,
            orderCustomFields = order.orderCustomFields.values.map { f ->
                OrderCustomFieldApiObject(f.label, f.value)
            },
            systemId = order.systemId,
            reservation = order.isReservation,
        )
        val response: MutableLiveData<ViewState<Order>> = orderRepository.liveDataFactory.createMutableStateLiveData()
        // The loading state is set before the launch, so an observer of the returned LiveData sees
        // loading first. placeOrderAsync posts the outcome later.
        response.ensureLoading()
        // This runs on the repository's main scope, not the ViewModel scope that
        // checkOrderAvailability uses.
        orderRepository.coroutineHelper.getMainScope().launch {
            placeOrderAsync(response, orderRepository, o)
        }
        return response
    }

    override fun getTitle(): String? = userRepository.getUserLocation()?.defaultPourElementKey

    override fun countItems(isEdit: Boolean): Int {
        return if (isEdit) {
             // This returns a string resource id chosen by isEdit, not a count.
             R.string.kMCapp_updateOrderSummary_appBarTitle_updateOrder
        } else {
            R.string.kMCapp_createNewOrderSummary_appBar_title
        }
    }

    override fun clearSelection() {
        coroutineHelper.getDefaultScope().launch {
            // Products are stored even when no job site is selected, with a null site id.
            createOrderModel.cartItems.value?.let { items ->
                for (item in items) {
                    item.product?.let {
                        historyDatabase.getOrderMetaDataDao().insert(
                            ApprovedProductEntry(it.id, createOrderModel.getJobSite().value?.siteId, it, Date()))
                    }
                }
            }
        }
    }

    override fun checkOrderAvailability(order: Order, ids: List<String>): LiveData<ViewState<OrderDetails>> {
        val result: MutableLiveData<ViewState<OrderDetails>> = liveDataFactory.createMutableStateLiveData()
        ViewUtils.getViewModelScope(this).launch {
            result.postValue(LoadingState())
            val items = mutableListOf<OrderItemModel>()
            for (losItem in order.items) {
                val id = losItem.id
                // Only items that have an id and appear in ids go into the request. If none match,
                // the request is still sent with an empty list.
                if (id != null && ids.contains(id)) {
                    items.add(OrderItemModel(id = id, localStartDatetime = losItem.localStartDatetime))
                }
            }
            val request = CancelOrderRequest(items = items)
            result.postValue(orderRepository.checkAvailability(order.id, request))
        }
        return result
    }
}
