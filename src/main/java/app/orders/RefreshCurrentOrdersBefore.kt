/*
 * Runs the current source's retryBefore callback, doing nothing if either is null.
 */
package app.orders

class RefreshCurrentOrdersBefore(
    private val helper: OrderCollectionHelper
) {
    suspend operator fun invoke() {
        helper.currentOrdersDataSourceFactory.dataSource?.retryBefore?.invoke()
    }
}
