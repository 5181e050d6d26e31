/*
 * Backs the order summary screen by reading the cart and job site held by CreateOrderViewModel,
 * recording cart contents in local history tables, and turning an Order into the API object that
 * the repository submits. The history writes run in coroutines launched on the default scope from
 * AppDispatchers, so callers get no result and the cart is read when each coroutine runs, not when
 * the method is called. Server requests return a LiveData of ViewState that starts out loading and
 * is filled later by a coroutine. The remaining methods pass straight through to the user,
 * preference and seen-id stores.
 */
package app.order.summary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.eltara.k.customer.orders.create.item.mix.history.RecentApprovedProduct as ApprovedProductEntry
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
import androidx.lifecycle.viewModelScope
import app.user.UserRepository
import api.dto.OrderFilter
import app.site.LocationApiObject
import com.google.gson.Gson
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
import site.model.Site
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
    /**
     * Stores a recent pour-element entry, stamped with the current time, for every cart item that
     * has a pourElementKey. Items without a key are skipped, and nothing is written while
     * cartItems holds null.
     */
    override fun resetForm() {
        coroutineHelper.getDefaultScope().launch {
            createOrderModel.cartItems.value?.let { items ->
                for (item in items) {
                    item.pourElementKey?.let {
                        historyDatabase.getRecentElementsToPourDao().insert(
                            ExtendedRecentElementsToPour(it, Date()))
                    }
                }
            }
        }
    }

    /**
     * The scroll position lives only in memory. It starts at 0 and holds whatever
     * setScrollPosition last stored.
     */
    private var index = 0
    override fun getScrollPosition(): Int = index
    override fun setScrollPosition(position: Int) { index = position }

    /**
     * For every addition of every cart item, stores a DordeTix row that pairs the addition's
     * product with the current job site. An addition is skipped when its product id or the site id
     * is null, so nothing is written while no job site is set.
     */
    override fun loadData() {
        coroutineHelper.getDefaultScope().launch {
            createOrderModel.cartItems.value?.let { items ->
                items.forEach { item ->
                    item.additions.forEach { it ->
                        it.product?.id?.let { id ->
                            createOrderModel.getJobSite().value?.siteId?.let { siteId ->
                                historyDatabase.getDordeTixDao().insert(
                                    DordeTix(id, siteId, it.product, Date())
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null when there is no current user value or the user has no preferences.
     */
    override fun getSettings(): OrderFilter? =
        userRepository.getUserLiveData().value?.userPreferences?.toOrderFilter()

    /**
     * The filter's sets are passed on as lists, in the sets' iteration order.
     */
    override suspend fun saveSettings(filter: OrderFilter) {
        userRepository.updateOrderFilters(filter.selectedSiteIds.toList(),
            filter.selectedUserIds.toList(), filter.includeUnknownProfiles)
    }

    /**
     * The query is saved under the last-ordered job site preference and replaces whatever was
     * stored there.
     */
    override fun setSearchQuery(query: String) {
        preferencesManager.save(LastOrderedJobSiteIdPreference.INSTANCE, query)
    }

    override fun refresh() {
        // Assigning an empty set forgets every id that was marked as seen.
        collapseOrderHelper.seenIds = setOf()
    }

    /**
     * Returns an empty list, never null, when the user has no location or the location has no pour
     * elements.
     */
    override fun getLineItems(): List<PourElement> =
        userRepository.getUserLocation()?.pourElements.orEmpty()

    override fun getDeliveryOptions(): List<PourMethod> =
        userRepository.getUserLocation()?.pourMethods.orEmpty()

    override suspend fun loadAddressSuggestions(site: Site?, loadingCallback: (kotlin.coroutines.Continuation<in Unit>) -> Any?): Product2? {
        // The interface hands the callback over in its compiled form (a suspend () -> Unit).
        @Suppress("UNCHECKED_CAST")
        val loading = loadingCallback as suspend () -> Unit
        // The site's default grout item comes first. The fallback is used when the site or its
        // default is null.
        val groutItemId = site?.defaultGroutItemId ?: volumeUtils.regionService.userName
        // Returns null when neither source yields an id. Otherwise a matching product already
        // among the site's associated products is returned without a fetch. For example, id "G1"
        // matching an associated product returns that product directly.
        return groutItemId?.let { id ->
            site?.associatedProducts?.firstOrNull { p -> p.product?.id == id }?.product ?:
            // Suspends forever if the flow ends without a final state
            (productRepository.fetchProduct(id, null, site).await { state ->
                if (state is LoadingState) { loading() }
                // The lambda calls loading() for each LoadingState and returns true only for other
                // states. The value of the state that await returns becomes the result.
                state !is LoadingState
            } ?: awaitCancellation()).value
        }
    }

    override suspend fun updateOrderAddress(order: Order, updateLocation: Boolean) {
        orderCollectionHelper.addOrder(order, updateLocation)
    }

    override fun refreshList() {
        coroutineHelper.getDefaultScope().launch {
            // Passes the currently selected address, which may be null, together with gson to the
            // local address DAO.
            historyDatabase.getLocalAddressDao().findExistingAndInsert(createOrderModel.observeSelectedAddress().value, gson)
        }
    }

    /**
     * Builds the wire object through positional constructor arguments, so reordering them would
     * assign fields wrongly. The status is sent lowercased, the delay window as whole minutes (90
     * minutes becomes 90), and a null isPaperless is sent as false.
     */
    override fun placeOrder(order: Order): LiveData<ViewState<Order>> {
        val o = app.order.api.OrderApiObject(
            order.id,
            order.startTime,
            order.localStartTime,
            order.localTimeZone,
            order.location?.let { location2 ->
                app.site.LocationApiObject().apply {
                    // Coordinates become strings through templates. For example, latitude 51.5
                    // becomes "51.5".
                    lat = "${location2.latitude}"
                    lon = "${location2.longitude}"
                }
            },
            order.address?.toApiObject(),
            order.deliveryInstructions,
            order.items.map { i ->
                app.order.api.OrderItem().apply {
                    id = i.id
                    description = i.name
                    local_start_datetime = i.startTime
                    is_exact_quantity = i.settings.exact
                    item_id = i.product?.id
                    // toPlainString writes the amount without exponent notation, so 1E+2 becomes
                    // "100". A null amount stays null.
                    quantity = i.settings.amount?.toPlainString()
                    pour_method = i.pourMethodKey
                    slump = i.slump
                    extended_pour_element = i.pourElementKey
                    order_item_additions = i.additions.map { a ->
                        app.order.api.OrderItemAddition().apply {
                            id = a.id
                            item_id = a.productId
                            item = a.product?.let { p -> app.order.api.ProductApiObject(p.id, p.description, p.externalId,
                                p.status, p.type, p.uom, p.defaultSlump, p.salesCode, p.classification2, 0) }
                            // Every addition is sent with quantity "1.0", whatever the cart holds.
                            quantity = "1.0"
                        }
                    }.toTypedArray()
                    rate_type = i.spacingType
                    // spacing_in_minutes keeps its default when spacingMinutes is null.
                    i.spacingMinutes?.let { spacing_in_minutes = it }
                    qty_per_hour = i.qtyPerHour?.toPlainString()
                }
            },
            order.orderReference,
            order.purchaseOrder,
            order.orderByName,
            order.status.name.lowercase(),
            order.jobSiteId,
            order.additionalInformation,
            order.startTimeDelayWindow.toMinutes().toInt(),
            order.systemId,
            order.progressPercent,
            order.printBatchWeights,
            order.orderedByUserId,
            order.orderCustomFields.values.map { f ->
                OrderCustomFieldApiObject(f.label, f.value)
            },
            order.isPaperless == true,
            null,
            order.isReservation,
            0
        )
        val response: MutableLiveData<ViewState<Order>> = orderRepository.liveDataFactory.createMutableStateLiveData()
        // The loading state is set before the coroutine starts, so observers see it as soon as the
        // LiveData is returned.
        response.ensureLoading()
        // Runs on the repository's main scope rather than on the dispatcher given to this model.
        // placeOrderAsync receives the response to fill.
        orderRepository.coroutineHelper.getMainScope().launch {
            placeOrderAsync(response, orderRepository, o)
        }
        return response
    }

    /**
     * Returns the location's default pour element key, or null when there is no location.
     */
    override fun getTitle(): String? = userRepository.getUserLocation()?.defaultPourElementKey

    /**
     * Returns a string resource id, not a count. It is the update-order title when isEdit is true
     * and the create-order title otherwise.
     */
    override fun countItems(isEdit: Boolean): Int {
        return if (isEdit) {
             R.string.kMCapp_updateOrderSummary_appBarTitle_updateOrder
        } else {
            R.string.kMCapp_createNewOrderSummary_appBar_title
        }
    }

    /**
     * For each cart item that has a product, stores an approved-product entry keyed by product id.
     * Unlike loadData, the entry is written even when the job site id is null.
     */
    override fun clearSelection() {
        coroutineHelper.getDefaultScope().launch {
            createOrderModel.cartItems.value?.let { items ->
                for (item in items) {
                    item.product?.let {
                        historyDatabase.getRecentApprovedProductDao().insert(
                            ApprovedProductEntry(it.id, createOrderModel.getJobSite().value?.siteId, it, Date()))
                    }
                }
            }
        }
    }

    override fun checkOrderAvailability(order: Order, ids: List<String>): LiveData<ViewState<OrderDetails>> {
        val result: MutableLiveData<ViewState<OrderDetails>> = liveDataFactory.createMutableStateLiveData()
        viewModelScope.launch {
            // Loading is posted first, so observers see it before the update finishes.
            result.postValue(LoadingState())
            val items = mutableListOf<OrderItemModel>()
            for (losItem in order.items) {
                val id = losItem.id
                // Only items whose id is non-null and appears in ids go into the request. For
                // example, items a, b and c with ids [b, x] send only b, together with its start
                // time.
                if (id != null && ids.contains(id)) {
                    items.add(OrderItemModel(id, losItem.startTime))
                }
            }
            val request = CancelOrderRequest(orderItems = items)
            // Posts whatever ViewState updateOrder returns for the order id and the built request.
            result.postValue(orderRepository.updateOrder(order.id, request))
        }
        return result
    }
}
