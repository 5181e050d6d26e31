/*
 * Loads the first page of orders for a paged list, either by rebuilding it from cached orders or
 * by fetching it starting at the cursor date. Both paths filter the orders through the data
 * source, store the surviving ids in the load state, build list rows and pass them with the top
 * and bottom page keys to the paging callback. The fetch path also moves initial loading from a
 * loading state to a success or error state, records the page keys on the data source, clears the
 * cursor and may invalidate the source once the page is delivered.
 */
package app.orders

import androidx.paging.PageKeyedDataSource
import app.order.list.OrderListRow
import app.extensions.isFirstPage
import app.orders.PaginationState as PagingState
import network.ErrorState
import network.LoadingState
import network.SuccessResult
import network.getValueForKey
import network.setValueThreadSafe

/**
 * Initial page load of [OrderDataSource].
 *
 * If the load state already holds the ids of all orders, the page is rebuilt
 * from the locally known orders and handed to [callback]. Otherwise the load
 * state is switched to loading, the first page is fetched and either the
 * result or the error is published.
 */
class OrderLoadInitialCoroutine(
    private val dataSource: OrderDataSource,
    private val requestParams: PageKeyedDataSource.LoadInitialParams<String>,
    private val callback: PageKeyedDataSource.LoadInitialCallback<String, OrderListRow>
) {

    suspend operator fun invoke() {

        // The fetch path below stores the id set here after a success, so a non-null value lets
        // the page be rebuilt from the cache without a request.
        val allOrderIds = this.dataSource.loadState.value
            ?.allOrderIds?.value

        if (allOrderIds != null) {
            // Ids with no cached order are dropped; for example, three ids with one missing cache
            // entry give two orders.
            val fullOrderSet = allOrderIds.mapNotNull {
                dataSource.orderCache.observableOrders.getValueForKey(it)
            }
            val computeZoneForOrders = with(dataSource) {
                filterOrders(fullOrderSet.toSet())
            }

            // The stored id set shrinks to the orders that pass filtering, so any id filtered out
            // here is left out of later rebuilds.
            this.dataSource.updateState(
                dataSource.loadState,
                { it.copy(allOrderIds = SuccessResult(computeZoneForOrders.map { order -> order.id }.toSet())) }
            )

            val buildRows = dataSource.buildRows(
                computeZoneForOrders,
                showSpotlight = PageEdgeMetaData::isFirstPage.invoke(
                    dataSource.paginationKeys
                )
            )

            // The cached path keeps the page keys from the earlier fetch instead of recomputing
            // them.
            val paginationKeys = dataSource.paginationKeys
            this.callback.onResult(
                buildRows,
                paginationKeys.topPaginationOrderId,
                paginationKeys.bottomPaginationOrderId
            )

        } else {
            // Show the initial loading state before fetching the first page.
            val currentState = dataSource.loadState.value
            // With no state yet, a state of four empty SuccessResult values is created, and only
            // initialLoading is changed to loading.
            dataSource.loadState.setValueThreadSafe(
                (currentState ?: PagingState(
                    SuccessResult(null),
                    SuccessResult(null),
                    SuccessResult(null),
                    SuccessResult(null)
                )).copy(
                    initialLoading = LoadingState()
                )
            )

            // With no cursor the date is null.
            val date = this.dataSource.cursor?.second?.toLocalDate()

            val state = dataSource.loadOrdersForDate(
                date,
                this.requestParams.requestedLoadSize
            )

            // A missing error is replaced by a NullPointerException so ErrorState always gets a
            // throwable; if the load state is null, null is posted.
            if (state !is SuccessResult) {
                val throwable = state.error
                    ?: NullPointerException()
                val nullVal = this.dataSource
                    .loadState.value
                dataSource.loadState.setValueThreadSafe(
                    nullVal?.copy(
                        initialLoading = ErrorState(throwable, null)
                    )
                )
            } else {
                val orderList = with(dataSource) {
                    filterOrders(state.result)
                }

                val knownOrderIds = orderList
                    .map { it.id }
                    .toSet()

                dataSource.loadMessageCounts(orderList)

                val topOrder = state.result
                    .firstOrNull()

                // The previous page key only exists when loading around a cursor.
                val topOrderId = if (topOrder != null
                    && dataSource.cursor != null
                ) {
                    topOrder.id
                } else {
                    null
                }

                // The keys come from the unfiltered page, so they stay set even when filtering
                // removes the first or last order.
                val bottomOrder = state.result
                    .lastOrNull()

                // A full page means more orders may follow.
                val bottomOrderId = if (bottomOrder != null
                    && state.result.size >= requestParams.requestedLoadSize
                ) {
                    bottomOrder.id
                } else {
                    null
                }

                // This must be set before buildRows and onResult, which both read it.
                dataSource.paginationKeys =
                    PageEdgeMetaData(
                        topOrderId,
                        bottomOrderId
                    )

                val settedPagingState = dataSource
                    .loadState.value
                // Storing the same ids in allOrderIds lets the next initial load take the cached
                // path.
                dataSource.loadState.setValueThreadSafe(
                    (settedPagingState ?: PagingState(
                        SuccessResult(null),
                        SuccessResult(null),
                        SuccessResult(null),
                        SuccessResult(null)
                    )).copy(
                        initialLoading =
                            SuccessResult(
                                knownOrderIds
                            ),
                        allOrderIds =
                            SuccessResult(
                                knownOrderIds
                            )
                    )
                )

                val buildRows = dataSource.buildRows(
                    orderList,
                    showSpotlight = PageEdgeMetaData::isFirstPage.invoke(
                        dataSource
                            .paginationKeys
                    )
                )

                this.callback.onResult(
                    buildRows,
                    dataSource
                        .paginationKeys.topPaginationOrderId,
                    dataSource
                        .paginationKeys.bottomPaginationOrderId
                )

                // Clearing the cursor means a later fetch uses a null date and no top key.
                this.dataSource.cursor = null

                // Invalidation happens only after onResult, so this page is delivered first.
                if (dataSource.isStaleFor(knownOrderIds)) {
                    dataSource.invalidate()
                }

                if (dataSource.pendingInvalidate) {
                    dataSource.invalidate()
                }
            }
        }
    }
}
