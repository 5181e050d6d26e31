/*
 * Runs the current source's retryAfter callback, doing nothing if either is null.
 */
package app.orders

class RefreshCurrentOrdersAfter(
    private val helper: OrderCollectionHelper,
) {
    suspend operator fun invoke() {
        helper.currentOrdersDataSourceFactory.dataSource?.retryAfter?.invoke()
    }
}
