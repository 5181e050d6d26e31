/*
 * Runs the archived source's retryAfter callback, doing nothing if either is null.
 */
package app.orders

class RefreshArchivedOrdersAfter(
    private val helper: OrderCollectionHelper
) {
    suspend operator fun invoke() {
        helper.archivedOrdersDataSourceFactory.dataSource?.retryAfter?.invoke()
    }
}
