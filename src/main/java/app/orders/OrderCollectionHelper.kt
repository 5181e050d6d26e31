/*
 * Keeps two paged order lists, current and archived, each built from its own data-source factory,
 * and routes changes to whichever list holds an order. A new order is offered to the current
 * source first, and to the archived source only if the current one is missing or rejects it. The
 * query of the side that accepts it records the order, and that source is invalidated so its rows
 * rebuild. Membership checks read the loaded id lists in each factory's ordersData. Those same
 * lists drive the range removal of collapse ids kept in SeenOrderIds.
 */
package app.orders

import androidx.lifecycle.LiveData
import app.order.list.OrderListRow
import app.orders.request.Order
import app.orders4.OrderListViewModelFactory
import app.util2.AppLogger
import java.util.concurrent.Executor
import network.AppDispatchers

class OrderCollectionHelper(
    val currentOrdersDataSourceFactory: OrderListViewModelFactory,
    val archivedOrdersDataSourceFactory: app.orders3.OrderListViewModelFactory,
    @JvmField val currentOrdersInfo: AscendingOrderQuery,
    @JvmField val archivedOrdersInfo: DescendingOrderQuery,
    @JvmField val coroutineHelper: AppDispatchers,
    val collapseOrderHelper: SeenOrderIds
) {

    val currentOrdersData: LiveData<PaginationState> = currentOrdersDataSourceFactory.ordersData
    val archivedOrdersData: LiveData<PaginationState> = archivedOrdersDataSourceFactory.ordersData

    /**
     * Type 0 selects the current factory and any other value, here 1, selects the archived
     * factory.
     */
    val currentPagedList = buildPagedList(0)
    val archivedPagedList = buildPagedList(1)

    private fun buildPagedList(type: Int): LiveData<androidx.paging.PagedList<OrderListRow>> {
        val androidBug64352ExecutorFactory = OrderCollectionExecutor(this, type)
        // Pages hold 10 rows and are prefetched 10 rows ahead, with no placeholders; the size cap
        // of Integer.MAX_VALUE means loaded pages are never dropped.
        val listBuilder = androidx.paging.LivePagedListBuilder<String, OrderListRow>(
            if (type == 0) currentOrdersDataSourceFactory else archivedOrdersDataSourceFactory,
            androidx.paging.PagedList.Config.Builder()
                .setPageSize(10)
                .setPrefetchDistance(10)
                .setEnablePlaceholders(false)
                .setInitialLoadSizeHint(10)
                .setMaxSize(Integer.MAX_VALUE)
                .build(),
        ).setFetchExecutor(androidBug64352ExecutorFactory)
        return listBuilder.build()
    }

    /**
     * Stops at the first source whose insertOrder yields true, and a null source counts as a
     * rejection. The log line records which list took the order, or that neither did.
     */
    suspend fun addOrder(order: Order, isOrderFromCreated: Boolean = false, isOrderFromOrderAction: Boolean = false) {
        if (currentOrdersDataSourceFactory.dataSource?.insertOrder(order, isOrderFromCreated, isOrderFromOrderAction) == true) {
            currentOrdersInfo.addOrder(order)
            // Invalidation goes to the list whose loaded ids already contain this id; if neither
            // list does, nothing is invalidated.
            invalidateOrderSource(order.id)
            AppLogger.info("BUSINESS", "Order added to current orders with id: ${order.id}")
        } else if (archivedOrdersDataSourceFactory.dataSource?.insertOrder(order, isOrderFromCreated, isOrderFromOrderAction) == true) {
            archivedOrdersInfo.addOrder(order)
            invalidateOrderSource(order.id)
            AppLogger.info("BUSINESS", "Order added to archived orders with id: ${order.id}")
        } else {
            AppLogger.info("BUSINESS", "Order not added to current or archived orders with id: ${order.id}")
        }
    }

    /**
     * Collects the ids at every index from startIndex to endIndex inclusive. For example, 2 and 4
     * give the ids at 2, 3 and 4, and a start above the end gives an empty list. A lookup that
     * yields null leaves the accumulator unchanged.
     */
    fun getOrderIdsInRange(orders: LiveData<PaginationState>, startIndex: Int, endIndex: Int) = (startIndex..endIndex).fold(emptyList<String>()) { acc, index ->
         orders.value?.allOrderIds?.value?.elementAt(index)?.let { acc + it } ?: acc
    }

    fun indexOfOrder(orders: LiveData<PaginationState>, orderId: String): Int? {
        // Null covers both an id that is not present, where indexOfFirst gives -1, and a list that
        // is not loaded yet.
        val index = orders.value?.allOrderIds?.value?.indexOfFirst { it == orderId }
        return if (index == -1) null else index
    }

    fun invalidateOrderSource(orderId: String) {
        // Current is checked first, so an id found in both lists invalidates only the current
        // source.
        if (isInCurrentOrders(orderId)) {
            currentOrdersDataSourceFactory.dataSource?.invalidate()
        } else if (isInArchivedOrders(orderId)) {
            archivedOrdersDataSourceFactory.dataSource?.invalidate()
        }
    }

    fun isInArchivedOrders(orderId: String): Boolean {
        return archivedOrdersData.value?.allOrderIds?.value?.contains(orderId) == true
    }

    fun isInCurrentOrders(orderId: String): Boolean {
        return currentOrdersData.value?.allOrderIds?.value?.contains(orderId) == true
    }

    /**
     * Drops from the collapse ids every order of the list from the first to the last given order
     * (both included), e.g. the rows now in view. An id not in the list leaves the ids unchanged.
     */
    fun removeFromCollapseIds(firstOrderId: String?, lastOrderId: String?) {
        // The archived list is used only when the first id is in it and not in current; otherwise
        // current is used, including when the id is null.
        val orders = if (firstOrderId != null && isInArchivedOrders(firstOrderId) && !isInCurrentOrders(firstOrderId)) archivedOrdersData else currentOrdersData
        // A first or last id that is null or not found ends the call with the collapse ids
        // unchanged.
        val startIndex = firstOrderId?.let { indexOfOrder(orders, it) } ?: return
        val endIndex = lastOrderId?.let { indexOfOrder(orders, it) } ?: return
        // Assigns the difference back to seenIds rather than changing the existing value.
        collapseOrderHelper.seenIds = collapseOrderHelper.seenIds - getOrderIdsInRange(orders, startIndex, endIndex).toSet()
    }

    fun addToCollapseIds(orderId: String) {
        collapseOrderHelper.addIds(setOf(orderId))
    }

    /**
     * Rebuilds the rows of both lists from their loaded ids.
     */
    fun reloadAll() {
        currentOrdersDataSourceFactory.dataSource?.invalidate()
        archivedOrdersDataSourceFactory.dataSource?.invalidate()
    }

    /**
     * Passes null to resetOrders on both sources, skipping any source that is missing.
     */
    fun clearSourceCallbacks() {
        currentOrdersDataSourceFactory.dataSource?.resetOrders(null)
        archivedOrdersDataSourceFactory.dataSource?.resetOrders(null)
    }
    fun onMenuItemHandled() {
        currentOrdersDataSourceFactory.dataSource?.let {
            // Only a non-null lastOrderState triggers a rebuild, so repeat calls do nothing; the
            // archived source is never touched here.
            if (it.lastOrderState != null) {
                it.lastOrderState = null
                it.invalidate()
            }
        }

    }
}
