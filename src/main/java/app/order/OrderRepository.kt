/*
 * Turns order API calls into ViewState results and keeps the shared stores in step:
 * observableOrders, the product cache, site live data, payload data and payloadIds. Most network
 * methods build a call on orderService, run it with executeForResult on the default context and
 * turn a non-success into ErrorState. On success they map the response through orderApiMapper and
 * write the mapped Order into observableOrders under its id. fetchOrdersPage first spreads the
 * response's payloads and items into the other caches, then stores the orders. The event paths
 * skip the network, and the launch-based methods return at once without a result.
 */
package app.order

import androidx.lifecycle.MutableLiveData
import app.bulkorder.error.ErrorResponseParser
import app.cart.PayloadApiObject
import app.model3.Payload
import app.order.api.OrderApiObject
import app.order.api.OrderUpdateMessage
import app.order.cache.OrderUpdateScheduler
import app.orders.request.CancelOrderRequest
import app.orders.request.Order
import app.orders.request.OrderDetails
import app.orders.request.Product2
import app.payload2.PayloadRepository
import app.util2.AppVariantChecker
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.AppDispatchers
import network.ErrorState
import network.StateLiveDataFactory
import network.SuccessResult
import network.ViewState
import network.putAllSuccess
import network.putAllSuccessIfChanged
import network.putSuccessForKey
import network.setResourceForKeyIfChanged
import com.eltara.k.common.app.api.executeForResult
import site.SiteRepository
import site.model.Site

class OrderRepository(
    val orderService: OrderApi,
    val orderApiMapper: OrderApiMapper,
    orderUpdateUploader: OrderUpdateScheduler,
    private val siteRepository: SiteRepository,
    private val productRepository: ProductRepository,
    private val payloadRepository: PayloadRepository,
    val observableOrders: OrderStore,
    val liveDataFactory: StateLiveDataFactory,
    private val apiErrorHelper: ErrorResponseParser,
    val coroutineHelper: AppDispatchers,
    private val appHelper: AppVariantChecker,
) {

    /**
     * Maps each order id to the set of its payload ids, filled only by handlePayloadsLoaded.
     */
    val payloadIds: MutableLiveData<Map<String, ViewState<Set<String>>>> =
        liveDataFactory.createStateMapLiveData()

    /**
     * The mapper's result is returned whether it succeeded or not, but it is stored only when it
     * is a success with a non-null value.
     */
    suspend fun syncOrder(order: OrderApiObject): ViewState<Order> {
        val call = orderService.updateOrder(order.id, order)
        val submitOrderResponse =
            withContext(coroutineHelper.defaultContext) {
                call.executeForResult(coroutineHelper.defaultContext)
            }

        if (submitOrderResponse !is SuccessResult) {
            // With no error attached, a plain Throwable is used so the caller still gets an
            // ErrorState.
            return ErrorState(submitOrderResponse.error ?: Throwable())
        }

        // The returned order items and their additions get item set to null before mapping.
        submitOrderResponse.result.orderItems.forEach { orderItemObject ->
            orderItemObject.item = null
            orderItemObject.order_item_additions?.forEach { additionObject ->
                additionObject.item = null
            }
        }

        val mapOrderToApiResponse =
            orderApiMapper.mapApiObjectToOrder(submitOrderResponse.result)
        if (mapOrderToApiResponse is SuccessResult) {
            mapOrderToApiResponse.value?.let { order ->
                observableOrders.putSuccessForKey(order.id, order)
            }
        }

        return mapOrderToApiResponse
    }

    /**
     * Returns at once; whatever FetchOrderAsyncJob produces reaches the caller only through the
     * stores it writes.
     */
    fun fetchOrdersInBackground(orderId: String, forceSync: Boolean = false) {
        coroutineHelper.mainScope.launch {
            FetchOrderAsyncJob(this@OrderRepository, orderId, forceSync).run()
        }
    }

    /**
     * @param sort Sorts orders by the given value of properties
     */
    suspend fun fetchOrders(
        from: String? = null,
        to: String? = null,
        sort: String?,
        pageSize: Int? = null,
        sitesSelected: Boolean = false,
        forceRefresh: Boolean = false
    ): ViewState<Set<Order>> = fetchOrdersPage(from, to, null, null, sort, pageSize, true, sitesSelected)

    /**
     * One page of orders: before and after are (order id, local start time) cursors.
     */
    suspend fun fetchOrdersPage(
        from: String?,
        to: String?,
        before: Pair<String, String>?,
        after: Pair<String, String>?,
        sort: String?,
        pageSize: Int?,
        includePayload: Boolean,
        sitesSelected: Boolean
    ): ViewState<Set<Order>> {

        // The range goes out as local start and end times; payloads come with the orders.
        val ordersCall = orderService.getBulkOrders(
            from,
            to,
            before?.first,
            before?.second,
            after?.first,
            after?.second,
            sort,
            pageSize,
            includePayload,
            false,
            true,
            sitesSelected
        )

        // The whole call runs on the default context, so the caller's dispatcher is never blocked.
        val ordersResponse = withContext(coroutineHelper.defaultContext) {
            ordersCall.executeForResult(coroutineHelper.defaultContext)
        }

        // The bulk-order parse of the error wins, then the raw error, then a plain Throwable.
        if (ordersResponse !is SuccessResult) {
            return ErrorState(
                apiErrorHelper.parseBulkOrderError(ordersResponse.error)
                    ?: ordersResponse.error ?: Throwable()
            )
        }
        // The content is used in a fixed order: payloads, then items, then orders. Items become
        // Product2 entries keyed by id; items with a null id are dropped, and for a duplicate id
        // toMap keeps the last one.
        val ordersResponseContent = ordersResponse.result

        // Handle payloads & plants
        ordersResponseContent.payloads?.let {
            // Runs before order mapping, so sites, payloads and payloadIds are updated even if an
            // order below fails to map. The returned id set is not used here.
            handlePayloadsLoaded(it)
        }

        // Create / Update items catalogue
        ordersResponseContent.items?.let { productApiObjectList ->
            productApiObjectList.map { Product2(it) }
                .mapNotNull { productId ->
                    productId.id?.let { id ->
                        Pair(
                            id,
                            productId
                        )
                    }
                }
                .let { itemPairList ->
                    productRepository.productCache.putAllSuccessIfChanged(itemPairList.toMap())
                }
        }

        // The return inside map leaves fetchOrdersPage entirely. With three orders where the
        // second fails to map, the result is ErrorState and none of the three is stored. A null
        // orders list gives an empty set, which still counts as success.
        val orders = (ordersResponseContent.orders?.map { orderApiObject ->
            orderApiMapper.mapApiObjectToOrder(orderApiObject).let { orderResponse ->
                if (orderResponse is SuccessResult) {
                    orderResponse.result

                } else {
                    return ErrorState(orderResponse.error ?: Throwable())
                }
            }

        })?.toSet() ?: setOf()

        // Update observable store
        observableOrders.putAllSuccess(
            orders.map { order -> Pair(order.id, order) }.toMap()
        )

        // toSet collapses orders that are equal, so the set can be smaller than the list the
        // server sent.
        return SuccessResult(orders)
    }

    /**
     * No network call: the mapped result, success or error, is passed to
     * setResourceForKeyIfChanged under the object's id, and that call's result is returned.
     */
    suspend fun handleOrderFromEvent(apiObject: OrderApiObject): ViewState<Order> {
        val orderId = apiObject.id
        val responseProcessor = orderApiMapper.mapApiObjectToOrder(apiObject)
        return observableOrders.setResourceForKeyIfChanged(orderId, responseProcessor)
    }

    suspend fun handlePayloadsLoaded(payloadApiObjects: List<PayloadApiObject>): Set<String> {
        // Create / Update location data
        payloadApiObjects.mapNotNull {
            // Payloads without a plant add no site; sites are keyed by siteId, and the last one
            // wins on duplicates.
            it.plant?.let { Site.fromApiObject(it) }
        }.map {
            Pair(it.siteId, it)
        }.let { sites ->
            siteRepository.plantLiveData.putAllSuccessIfChanged(sites.toMap())
        }

        // Create / Update payload data
        payloadApiObjects
            .map { Payload(it) }
            .toTypedArray()
            .let { payloads ->
                payloadRepository.updatePayloads(payloads)
            }

        //order ID to payload ID map
        val orderToPayloads = payloadApiObjects.groupBy { it.orderId!! }
            .mapValues { it.value.mapNotNull { it.id }.toSet() }
        // Every payload must carry an orderId, since the !! above throws otherwise, after sites
        // and payloads were already written. Ids that are null are left out. For example, (o1,p1),
        // (o1,p2) and (o2,null) give o1→{p1,p2} and o2→{}.
        payloadIds.putAllSuccess(orderToPayloads)


        // The union of all payload ids across orders; here {p1,p2}.
        return orderToPayloads.values.flatten().toSet()
    }

    suspend fun updateOrder(
        orderId: String,
        details: CancelOrderRequest
    ): ViewState<OrderDetails> {

        // The app variant picks the source type that goes with the action.
        val sourceType = if (appHelper.isCustomerApp) "customer" else "driver"

        val updateOrderCall = orderService.submitOrderActionDetailed(
            orderId,
            sourceType,
            details.toJson()
        )
        val updateOrderResponse =
            withContext(coroutineHelper.defaultContext) {
                updateOrderCall.executeForResult(coroutineHelper.defaultContext)
            }

        // With no error attached, a NullPointerException is used.
        if (updateOrderResponse !is SuccessResult) {
            return ErrorState(
                updateOrderResponse.error ?: NullPointerException()
            )
        }
        val extractOptionalSuccessValue = updateOrderResponse.result

        // The response wraps the order in an envelope; only its nested order is mapped.
        val orderResponse = orderApiMapper
            .mapApiObjectToOrder(extractOptionalSuccessValue.order)
        if (orderResponse !is SuccessResult) {
            return ErrorState(
                orderResponse.error ?: NullPointerException()
            )
        }
        val order = orderResponse.result

        // The store is updated before the message is resolved, so a stored order never waits on
        // the message.
        observableOrders.putSuccessForKey(order.id, order)

        // With no message from the server, ORDER_UPDATED is used.
        val message =
            extractOptionalSuccessValue.message ?: OrderUpdateMessage.ORDER_UPDATED

        return SuccessResult(
            OrderDetails(
                order,
                message
            )
        )
    }

    suspend fun placeNewOrder(order: OrderApiObject): ViewState<Order> {
        // Unlike the other calls, this one is not wrapped in withContext; executeForResult gets
        // the default context directly.
        val placeOrderResponse = orderService.placeOrder(order).executeForResult(coroutineHelper.defaultContext)
        if (placeOrderResponse !is SuccessResult) {
            return ErrorState(placeOrderResponse.error ?: Throwable())
        }
        val orderResponse = orderApiMapper.mapApiObjectToOrder(placeOrderResponse.result)
        // Stored only on success; the mapper's result is returned either way.
        if (orderResponse is SuccessResult) {
            observableOrders.putSuccessForKey(orderResponse.result.id, orderResponse.result)
        }
        return orderResponse
    }

    /**
     * Uses the same endpoint as updateOrder; the action comes from the request body.
     */
    suspend fun cancelOrder(orderId: String, details: CancelOrderRequest): ViewState<OrderDetails> =
        updateOrder(orderId, details)

    /**
     * An order the socket reports as new: stored as handleOrderFromEvent does, on the main scope.
     */
    fun insertOrder(apiObject: OrderApiObject) {
        // The ViewState from handleOrderFromEvent is dropped; only the store sees the result.
        coroutineHelper.mainScope.launch {
            handleOrderFromEvent(apiObject)
        }
    }
}
