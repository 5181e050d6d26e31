/*
 * Runs the archived source's retryBefore callback, doing nothing if either is null.
 */
package app.orders

class RefreshArchivedOrdersBefore(
    private val helper: OrderCollectionHelper,
) {
    suspend operator fun invoke() {
        helper.archivedOrdersDataSourceFactory.dataSource?.retryBefore?.invoke()
    }
}
