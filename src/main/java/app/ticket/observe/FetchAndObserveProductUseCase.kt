package app.ticket.observe

import app.order.ProductRepository
import app.orders.request.Product2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.ViewState
import site.model.Site

/**
 * Fetches one product and then follows the repository's cached copy of it; see ProductObserveRun
 * for the states emitted.
 */
class FetchAndObserveProductUseCase(val productRepository: ProductRepository) {

    /**
     * The states of one product looked up against [site] (see ProductObserveRun), run anew for
     * each collector.
     */
    inner class ProductObserverFlow(private val productId: String, private val site: Site?) : Flow<ViewState<Product2>> {
        override suspend fun collect(collector: FlowCollector<ViewState<Product2>>) {
            ProductObserveRun(this@FetchAndObserveProductUseCase, productId, site)(collector)
        }
    }
}
